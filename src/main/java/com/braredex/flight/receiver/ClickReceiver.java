/*
 * Turns a tapped push notification into navigation: buildPushIntent wraps a PushResult in an
 * explicit broadcast to this receiver, and onReceive unpacks it and starts activities. onReceive
 * checks the login state first, then the message type, then whether CustomApplication reports any
 * started activities. With started activities it opens the target screen directly, sometimes as a
 * two-screen back stack through startActivities. With none it starts the app's launch intent and
 * passes msgType, location and any order id or link as extras. Logged-out users, and logged-in
 * users with an unlisted type, get UserMessageActivity; exceptions reaching the outer catch go to
 * AnalyticsTracker.logError.
 */
package com.braredex.flight.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.analytics.core.AnalyticsTracker;
import com.meiqia.meiqiasdk.h.k;
import com.welrofen.network.CustomApplication;
import com.welrofen.network.R;
import com.braredex.flight.data.Login;
import com.braredex.flight.data.PushResult;
import com.braredex.flight.data.UserInfo;
import com.braredex.flight.ui.activity.CustomizedMQConversationActivity;
import com.braredex.flight.ui.activity.FLightOrderDetailActivity;
import com.braredex.flight.ui.activity.FlightBookingActivity;
import com.braredex.flight.ui.activity.MainActivity;
import com.braredex.flight.ui.activity.PromotionIncomeActivity;
import com.braredex.flight.ui.activity.PromotionTransactionDetailActivity;
import com.braredex.flight.ui.activity.PromotionTransactionListActivity;
import com.braredex.flight.ui.activity.RentOrderDetailActivity;
import com.braredex.flight.ui.activity.SellHouseOrderDetailActivity;
import com.braredex.flight.ui.activity.TransportOrderActivity;
import com.braredex.flight.ui.activity.UserApplyCooperationActivity;
import com.braredex.flight.ui.activity.UserApplyCooperationResultActivity;
import com.braredex.flight.ui.activity.UserMessageActivity;
import com.braredex.flight.ui.activity.WebViewActivity;
import com.braredex.flight.util.UserUtils;

import java.util.HashMap;

/**
 * Has no fields, so each broadcast is handled only from its intent plus the state UserUtils and
 * CustomApplication.instance report at the moment of delivery; nothing carries over between
 * deliveries.
 */
public class ClickReceiver extends BroadcastReceiver {
    /**
     * Builds an explicit intent naming this receiver class, so the broadcast is delivered here by
     * class, with no intent filter needed. The PushResult travels under the key "pushResult", the
     * same key onReceive reads back.
     */
    public static Intent buildPushIntent(Context context, PushResult pushResult) {
        Intent i = new Intent(context, ClickReceiver.class);
        // The key string must stay identical to the one passed to getParcelableExtra in onReceive.
        // If only one side is renamed, the extra reads back as null, and a logged-in user then
        // hits a NullPointerException on pushResult.msgType, which the outer catch logs.
        i.putExtra("pushResult", pushResult);
        return i;
    }

    /**
     * Runs once per delivered broadcast and returns after starting at most one intent or one
     * intent array; it produces no result for the sender.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        // The outer try wraps the whole dispatch. A null PushResult, a null launch intent, or a
        // factory method that throws ends handling with a logged message instead of a crash.
        // Nothing after the failing statement is started.
        try {
            // Returns null when the extra is missing. pushResult is dereferenced only inside the
            // logged-in branch, so a logged-out user whose intent lacks the extra still reaches
            // UserMessageActivity without an exception.
            PushResult pushResult = intent.getParcelableExtra("pushResult");
            // Shared holder for the two-screen stacks. It is assigned only in the branches that
            // start an array, and each of those builds a fresh array right before passing it to
            // startActivities.
            Intent[] intents = null;
            // True when CustomApplication counts more than zero started activities, as it stands
            // despite the name. A count of 1 or more takes the direct routes below; a count of 0
            // takes the launch-intent routes. The value is read once, so a change in the count
            // while this method runs does not switch paths.
            boolean backgroundedApp = CustomApplication.instance.getStartedActivityCount() > 0;
            // The login check comes before any look at the message type. When it returns false,
            // every msgType, known or not, leads to UserMessageActivity. Type-specific screens are
            // reachable only when it returns true.
            if (UserUtils.isLoggedIn()) {
                // Types are matched one by one in this else-if chain, not in numeric order; the
                // first equal value wins. Values with no branch, such as 0, 5, 13 or 14, fall to
                // the final else. Each branch has a direct half and a launch-intent half, and a
                // change to one type's destination usually needs both halves edited to stay
                // consistent.
                if (pushResult.msgType == 30) {

                    // With activities started, type 30 opens UserApplyCooperationResultActivity
                    // with the apply_cooperation_msg string resolved through this receiver's
                    // context. Types 31, 33 and 34 build the same intent with the same string, so
                    // the four types look identical on this path.
                    if (backgroundedApp) {
                        Intent mainIntent = UserApplyCooperationResultActivity.newIntent(context, context.getResources().getString(R.string.apply_cooperation_msg));
                        // FLAG_ACTIVITY_NEW_TASK is required because a receiver's context is not
                        // an Activity, and starting an activity from such a context without this
                        // flag throws. setFlags replaces the whole flag set, so any flags
                        // newIntent placed on the intent are dropped.
                        mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(mainIntent);
                    } else {
                        // start a new app
                        Intent main = context.getPackageManager()
                                .getLaunchIntentForPackage(context.getPackageName());
                        // getLaunchIntentForPackage returns this app's launcher entry, or null if
                        // the package has none. A null makes this setFlags call throw, and the
                        // outer catch logs it. Combining NEW_TASK with RESET_TASK_IF_NEEDED starts
                        // the app's task, or resets an existing one, the way a launcher tap does.
                        main.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                        // location is 0 here, for types 31 to 34, and for 200. Every other handled
                        // type sends 2. This code only writes these keys; the activity behind the
                        // launch intent has to read the same key names for them to take effect.
                        main.putExtra("location", 0);
                        main.putExtra("mCanSwitch", true);
                        // backgroundApp is put as true on every launch-intent path. It is set
                        // independently of the local backgroundedApp, which is always false when
                        // this half runs.
                        main.putExtra("backgroundApp", true);
                        // msgType is passed on unchanged, so the launch activity receives the same
                        // number this receiver matched. Type 30 carries no order id, because its
                        // direct half opens no order screen.
                        main.putExtra("msgType", 30);

                        // Only the single launch intent is started here. There is no second screen
                        // stacked on top, unlike the array branches' direct halves.
                        context.startActivity(main);
                    }
                } else if (pushResult.msgType == 31) {
                    // Type 31 uses the same cooperation result screen and the same message string
                    // as type 30. The two branches differ only in the msgType value written on the
                    // launch-intent half below.
                    if (backgroundedApp) {
                        Intent mainIntent = UserApplyCooperationResultActivity.newIntent(context, context.getResources().getString(R.string.apply_cooperation_msg));
                        // NEW_TASK again replaces every other flag the factory set. Without it the
                        // receiver's context cannot start the screen at all.
                        mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(mainIntent);
                    } else {
                        // start a new app
                        Intent main = context.getPackageManager()
                                .getLaunchIntentForPackage(context.getPackageName());
                        main.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                        main.putExtra("location", 0);
                        main.putExtra("mCanSwitch", true);
                        main.putExtra("backgroundApp", true);
                        // 31 is the only value in this half that differs from the type 30 branch;
                        // location stays 0 and no order id is attached.
                        main.putExtra("msgType", 31);

                        context.startActivity(main);
                    }
                } else if (pushResult.msgType == 32) {
                    // Type 32 is the one cooperation type that opens UserApplyCooperationActivity
                    // itself. It uses a plain explicit intent with no extras, instead of the
                    // result screen and message string used by 30, 31, 33 and 34.
                    if (backgroundedApp) {
                        Intent i = new Intent(context, UserApplyCooperationActivity.class);
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(i);
                    } else {
                        // start a new app
                        Intent main = context.getPackageManager()
                                .getLaunchIntentForPackage(context.getPackageName());
                        main.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                        main.putExtra("location", 0);
                        main.putExtra("mCanSwitch", true);
                        main.putExtra("backgroundApp", true);
                        // The launch half still sends location 0, like the other cooperation
                        // types, so msgType 32 is the only extra that sets this case apart for the
                        // launch activity.
                        main.putExtra("msgType", 32);

                        context.startActivity(main);
                    }
                } else if (pushResult.msgType == 33) {
                    // Type 33 routes like 30 and 31: the result screen with apply_cooperation_msg,
                    // resolved from resources each time the broadcast arrives.
                    if (backgroundedApp) {
                        Intent mainIntent = UserApplyCooperationResultActivity.newIntent(context, context.getResources().getString(R.string.apply_cooperation_msg));
                        mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(mainIntent);
                    } else {
                        // start a new app
                        Intent main = context.getPackageManager()
                                .getLaunchIntentForPackage(context.getPackageName());
                        main.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                        main.putExtra("location", 0);
                        main.putExtra("mCanSwitch", true);
                        main.putExtra("backgroundApp", true);
                        // Holds 33; location, mCanSwitch and backgroundApp match the neighbouring
                        // cooperation branches exactly.
                        main.putExtra("msgType", 33);

                        context.startActivity(main);
                    }
                } else if (pushResult.msgType == 34) {
                    // Type 34 closes the cooperation group and also opens the result screen. The
                    // next branch, type 1, is the first to use location 2.
                    if (backgroundedApp) {
                        Intent mainIntent = UserApplyCooperationResultActivity.newIntent(context, context.getResources().getString(R.string.apply_cooperation_msg));
                        mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(mainIntent);
                    } else {
                        // start a new app
                        Intent main = context.getPackageManager()
                                .getLaunchIntentForPackage(context.getPackageName());
                        main.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                        main.putExtra("location", 0);
                        main.putExtra("mCanSwitch", true);
                        main.putExtra("backgroundApp", true);
                        // 34 is written here. After this branch, only type 200 sends location 0
                        // again.
                        main.putExtra("msgType", 34);

                        context.startActivity(main);
                    }
                } else if (pushResult.msgType == 1) {
                    // Type 1 opens MainActivity through createIntentWithFlags with the arguments
                    // 2, true and false. The same call forms the lower screen of many two-screen
                    // stacks further down. Types 15 and 50 take this single-screen route as well.
                    if (backgroundedApp) {
                        Intent i = new Intent(MainActivity.createIntentWithFlags(context, 2, true, false));
                        // setFlags replaces the whole flag set, so whatever flags
                        // createIntentWithFlags placed on the intent are dropped, leaving only
                        // NEW_TASK.
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(i);
                    } else {
                        // start a new app
                        Intent main = context.getPackageManager()
                                .getLaunchIntentForPackage(context.getPackageName());
                        main.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                        // From this branch on, the launch half sends location 2, the same number
                        // the direct half passes to createIntentWithFlags. Type 200 is the one
                        // later branch that goes back to 0.
                        main.putExtra("location", 2);
                        main.putExtra("mCanSwitch", true);
                        main.putExtra("backgroundApp", true);
                        main.putExtra("msgType", 1);

                        context.startActivity(main);
                    }
                } else if (pushResult.msgType == 2) {
                    // Type 2 opens PromotionIncomeActivity alone, with no id. Types 16, 26, 41 and
                    // 51 share this route.
                    if (backgroundedApp) {
                        Intent i = new Intent(PromotionIncomeActivity.newIntent(context));
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(i);
                    } else {
                        // start a new app
                        Intent main = context.getPackageManager()
                                .getLaunchIntentForPackage(context.getPackageName());
                        main.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                        main.putExtra("location", 2);
                        main.putExtra("mCanSwitch", true);
                        main.putExtra("backgroundApp", true);
                        // No orderId is attached for type 2, because its direct half needs none.
                        main.putExtra("msgType", 2);

                        context.startActivity(main);
                    }
                } else if (pushResult.msgType == 3) {
                    // Type 3 starts a two-screen stack: MainActivity at index 0, then
                    // FlightBookingActivity for pushResult.orderId at index 1. Because of this
                    // stack, back from the booking screen returns to MainActivity instead of
                    // leaving the app. Type 4 builds the same pair.
                    if (backgroundedApp) {
                        intents = new Intent[]{
                                MainActivity.createIntentWithFlags(context, 2, true, false),
                                FlightBookingActivity.newIntent(context, pushResult.orderId)
                        };
                        // Each element gets NEW_TASK through setFlags, which overwrites any flags
                        // its factory set. The loop must run before startActivities so both
                        // intents carry the flag.
                        for (Intent i : intents) {
                            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                        // The array is started in one call, in order: index 0 sits at the bottom
                        // of the new back stack and the last element is the one shown.
                        context.startActivities(intents);
                    } else {
                        // start a new app
                        Intent main = context.getPackageManager()
                                .getLaunchIntentForPackage(context.getPackageName());
                        main.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                        main.putExtra("location", 2);
                        main.putExtra("mCanSwitch", true);
                        main.putExtra("backgroundApp", true);
                        main.putExtra("msgType", 3);
                        // orderId is copied from the PushResult exactly for the types whose direct
                        // half passes pushResult.orderId to a screen. Types such as 1, 2 or 6 send
                        // none.
                        main.putExtra("orderId", pushResult.orderId);

                        context.startActivity(main);
                    }
                } else if (pushResult.msgType == 4) {
                    // Type 4 repeats type 3: FlightBookingActivity for the order id, stacked above
                    // MainActivity.
                    if (backgroundedApp) {
                        intents = new Intent[]{
                                MainActivity.createIntentWithFlags(context, 2, true, false),
                                FlightBookingActivity.newIntent(context, pushResult.orderId)
                        };
                        for (Intent i : intents) {
                            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                        context.startActivities(intents);
                    } else {
                        // start a new app
                        Intent main = context.getPackageManager()
                                .getLaunchIntentForPackage(context.getPackageName());
                        main.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                        main.putExtra("location", 2);
                        main.putExtra("mCanSwitch", true);
                        main.putExtra("backgroundApp", true);
                        main.putExtra("msgType", 4);
                        // As with type 3, the order id travels with the launch intent so the same
                        // booking is known there.
                        main.putExtra("orderId", pushResult.orderId);

                        context.startActivity(main);
                    }
                } else if (pushResult.msgType == 6) {
                    // Type 6 stacks PromotionTransactionListActivity over PromotionIncomeActivity;
                    // neither takes an id, so back from the list returns to income. Types 8, 18,
                    // 19, 21, 42, 53, 56 and 57 build the same pair.
                    if (backgroundedApp) {
                        intents = new Intent[]{
                                PromotionIncomeActivity.newIntent(context),
                                PromotionTransactionListActivity.newIntent(context)
                        };
                        for (Intent i : intents) {
                            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                        context.startActivities(intents);
                    } else {
                        // start a new app
                        Intent main = context.getPackageManager()
                                .getLaunchIntentForPackage(context.getPackageName());
                        main.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                        main.putExtra("location", 2);
                        main.putExtra("mCanSwitch", true);
                        main.putExtra("backgroundApp", true);
                        // No orderId is sent for type 6, matching its direct half, which opens no
                        // id-specific screen.
                        main.putExtra("msgType", 6);

                        context.startActivity(main);
                    }
                } else if (pushResult.msgType == 7) {
                    // Type 7 stacks FLightOrderDetailActivity for pushResult.orderId over
                    // MainActivity. Types 9, 10 and 11 follow the same route with the same factory
                    // call.
                    if (backgroundedApp) {
                        intents = new Intent[]{
                                MainActivity.createIntentWithFlags(context, 2, true, false),
                                FLightOrderDetailActivity.createIntent(context, pushResult.orderId)
                        };
                        for (Intent i : intents) {
                            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                        context.startActivities(intents);
                    } else {
                        // start a new app
                        Intent main = context.getPackageManager()
                                .getLaunchIntentForPackage(context.getPackageName());
                        main.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                        main.putExtra("location", 2);
                        main.putExtra("mCanSwitch", true);
                        main.putExtra("backgroundApp", true);
                        main.putExtra("msgType", 7);
                        // The order id goes along so the launch half has the same id the detail
                        // screen would receive on the direct half.
                        main.putExtra("orderId", pushResult.orderId);

                        context.startActivity(main);
                    }
                } else if (pushResult.msgType == 8) {
                    // Type 8 opens the transaction list over the income screen, exactly like type
                    // 6.
                    if (backgroundedApp) {
                        intents = new Intent[]{
                                PromotionIncomeActivity.newIntent(context),
                                PromotionTransactionListActivity.newIntent(context)
                        };
                        for (Intent i : intents) {
                            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                        context.startActivities(intents);
                    } else {
                        // start a new app
                        Intent main = context.getPackageManager()
                                .getLaunchIntentForPackage(context.getPackageName());
                        main.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                        main.putExtra("location", 2);
                        main.putExtra("mCanSwitch", true);
                        main.putExtra("backgroundApp", true);
                        // No order id for type 8; only the type number distinguishes it from 6.
                        main.putExtra("msgType", 8);

                        context.startActivity(main);
                    }
                } else if (pushResult.msgType == 9) {
                    // Type 9 shares type 7's flight order detail stack, keyed by
                    // pushResult.orderId.
                    if (backgroundedApp) {
                        intents = new Intent[]{
                                MainActivity.createIntentWithFlags(context, 2, true, false),
                                FLightOrderDetailActivity.createIntent(context, pushResult.orderId)
                        };
                        for (Intent i : intents) {
                            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                        // If either factory call above threw, nothing in this branch starts and
                        // the outer catch logs the exception.
                        context.startActivities(intents);
                    } else {
                        // start a new app
                        Intent main = context.getPackageManager()
                                .getLaunchIntentForPackage(context.getPackageName());
                        main.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                        main.putExtra("location", 2);
                        main.putExtra("mCanSwitch", true);
                        main.putExtra("backgroundApp", true);
                        main.putExtra("msgType", 9);
                        main.putExtra("orderId", pushResult.orderId);

                        context.startActivity(main);
                    }
                } else if (pushResult.msgType == 10) {
                    // Type 10 also opens the flight order detail for the pushed id above
                    // MainActivity.
                    if (backgroundedApp) {
                        intents = new Intent[]{
                                MainActivity.createIntentWithFlags(context, 2, true, false),
                                FLightOrderDetailActivity.createIntent(context, pushResult.orderId)
                        };
                        for (Intent i : intents) {
                            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                        context.startActivities(intents);
                    } else {
                        // start a new app
                        Intent main = context.getPackageManager()
                                .getLaunchIntentForPackage(context.getPackageName());
                        main.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                        main.putExtra("location", 2);
                        main.putExtra("mCanSwitch", true);
                        main.putExtra("backgroundApp", true);
                        main.putExtra("msgType", 10);
                        // Like types 7 and 9, the launch half carries the order id next to msgType
                        // 10.
                        main.putExtra("orderId", pushResult.orderId);

                        context.startActivity(main);
                    }
                } else if (pushResult.msgType == 11) {
                    // Type 11 is the last of the four flight order detail types, 7, 9, 10 and 11.
                    if (backgroundedApp) {
                        intents = new Intent[]{
                                MainActivity.createIntentWithFlags(context, 2, true, false),
                                FLightOrderDetailActivity.createIntent(context, pushResult.orderId)
                        };
                        for (Intent i : intents) {
                            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                        context.startActivities(intents);
                    } else {
                        // start a new app
                        Intent main = context.getPackageManager()
                                .getLaunchIntentForPackage(context.getPackageName());
                        main.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                        main.putExtra("location", 2);
                        main.putExtra("mCanSwitch", true);
                        main.putExtra("backgroundApp", true);
                        main.putExtra("msgType", 11);
                        // orderId is written as pushResult holds it; no check is made for null or
                        // empty values before passing it on.
                        main.putExtra("orderId", pushResult.orderId);

                        context.startActivity(main);
                    }
                } else if (pushResult.msgType == 12) {
                    // Type 12 is the only branch that opens PromotionTransactionDetailActivity. It
                    // passes the order id and the fixed string "2", and stacks the detail over
                    // PromotionIncomeActivity, so back from the detail lands on the income screen,
                    // not the list.
                    if (backgroundedApp) {
                        intents = new Intent[]{
                                PromotionIncomeActivity.newIntent(context),
                                PromotionTransactionDetailActivity.createIntent(context, pushResult.orderId, "2")
                        };
                        for (Intent i : intents) {
                            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                        context.startActivities(intents);
                    } else {
                        // start a new app
                        Intent main = context.getPackageManager()
                                .getLaunchIntentForPackage(context.getPackageName());
                        main.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                        main.putExtra("location", 2);
                        main.putExtra("mCanSwitch", true);
                        main.putExtra("backgroundApp", true);
                        main.putExtra("msgType", 12);
                        // Type 12 sends orderId, but not the fixed "2" argument, so the launch
                        // activity receives only msgType and orderId for this case.
                        main.putExtra("orderId", pushResult.orderId);

                        context.startActivity(main);
                    }
                } else if (pushResult.msgType == 40) {
                    // Type 40 opens TransportOrderActivity for pushResult.orderId above
                    // MainActivity. Types 43 to 46 share this stack; 41 and 42, in between, go to
                    // promotion screens.
                    if (backgroundedApp) {
                        intents = new Intent[]{
                                MainActivity.createIntentWithFlags(context, 2, true, false),
                                TransportOrderActivity.newIntent(context, pushResult.orderId)
                        };
                        for (Intent i : intents) {
                            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                        context.startActivities(intents);
                    } else {
                        // start a new app
                        Intent main = context.getPackageManager()
                                .getLaunchIntentForPackage(context.getPackageName());
                        main.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                        main.putExtra("location", 2);
                        main.putExtra("mCanSwitch", true);
                        main.putExtra("backgroundApp", true);
                        main.putExtra("msgType", 40);
                        // The order id travels with msgType 40, as on every launch half whose
                        // direct half opens an id-specific screen.
                        main.putExtra("orderId", pushResult.orderId);

                        context.startActivity(main);
                    }
                } else if (pushResult.msgType == 41) {
                    // Type 41 breaks the transport group and opens PromotionIncomeActivity alone,
                    // like types 2, 16, 26 and 51.
                    if (backgroundedApp) {
                        Intent i = new Intent(PromotionIncomeActivity.newIntent(context));
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(i);
                    } else {
                        // start a new app
                        Intent main = context.getPackageManager()
                                .getLaunchIntentForPackage(context.getPackageName());
                        main.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                        main.putExtra("location", 2);
                        main.putExtra("mCanSwitch", true);
                        main.putExtra("backgroundApp", true);
                        // 41 carries no order id, unlike the transport types around it.
                        main.putExtra("msgType", 41);

                        context.startActivity(main);
                    }
                } else if (pushResult.msgType == 42) {
                    // Type 42 opens the transaction list over the income screen, the same stack as
                    // type 6.
                    if (backgroundedApp) {
                        intents = new Intent[]{
                                PromotionIncomeActivity.newIntent(context),
                                PromotionTransactionListActivity.newIntent(context)
                        };
                        for (Intent i : intents) {
                            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                        context.startActivities(intents);
                    } else {
                        // start a new app
                        Intent main = context.getPackageManager()
                                .getLaunchIntentForPackage(context.getPackageName());
                        main.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                        main.putExtra("location", 2);
                        main.putExtra("mCanSwitch", true);
                        main.putExtra("backgroundApp", true);
                        // No order id for 42; the list screen takes none on the direct half.
                        main.putExtra("msgType", 42);

                        context.startActivity(main);
                    }
                } else if (pushResult.msgType == 43) {
                    // Type 43 returns to the transport route: TransportOrderActivity for the id
                    // over MainActivity.
                    if (backgroundedApp) {
                        intents = new Intent[]{
                                MainActivity.createIntentWithFlags(context, 2, true, false),
                                TransportOrderActivity.newIntent(context, pushResult.orderId)
                        };
                        for (Intent i : intents) {
                            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                        context.startActivities(intents);
                    } else {
                        // start a new app
                        Intent main = context.getPackageManager()
                                .getLaunchIntentForPackage(context.getPackageName());
                        main.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                        main.putExtra("location", 2);
                        main.putExtra("mCanSwitch", true);
                        main.putExtra("backgroundApp", true);
                        main.putExtra("msgType", 43);
                        // Same id handling as type 40.
                        main.putExtra("orderId", pushResult.orderId);

                        context.startActivity(main);
                    }
                } else if (pushResult.msgType == 44) {
                    // Type 44 uses the same transport stack as 40 and 43.
                    if (backgroundedApp) {
                        intents = new Intent[]{
                                MainActivity.createIntentWithFlags(context, 2, true, false),
                                TransportOrderActivity.newIntent(context, pushResult.orderId)
                        };
                        for (Intent i : intents) {
                            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                        context.startActivities(intents);
                    } else {
                        // start a new app
                        Intent main = context.getPackageManager()
                                .getLaunchIntentForPackage(context.getPackageName());
                        main.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                        main.putExtra("location", 2);
                        main.putExtra("mCanSwitch", true);
                        main.putExtra("backgroundApp", true);
                        main.putExtra("msgType", 44);
                        main.putExtra("orderId", pushResult.orderId);

                        context.startActivity(main);
                    }
                } else if (pushResult.msgType == 45) {
                    // Type 45 uses the same transport stack.
                    if (backgroundedApp) {
                        intents = new Intent[]{
                                MainActivity.createIntentWithFlags(context, 2, true, false),
                                TransportOrderActivity.newIntent(context, pushResult.orderId)
                        };
                        for (Intent i : intents) {
                            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                        context.startActivities(intents);
                    } else {
                        // start a new app
                        Intent main = context.getPackageManager()
                                .getLaunchIntentForPackage(context.getPackageName());
                        main.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                        main.putExtra("location", 2);
                        main.putExtra("mCanSwitch", true);
                        main.putExtra("backgroundApp", true);
                        main.putExtra("msgType", 45);
                        main.putExtra("orderId", pushResult.orderId);

                        context.startActivity(main);
                    }
                } else if (pushResult.msgType == 46) {
                    // Type 46 is the last of the five transport types, 40 and 43 to 46.
                    if (backgroundedApp) {
                        intents = new Intent[]{
                                MainActivity.createIntentWithFlags(context, 2, true, false),
                                TransportOrderActivity.newIntent(context, pushResult.orderId)
                        };
                        for (Intent i : intents) {
                            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                        context.startActivities(intents);
                    } else {
                        // start a new app
                        Intent main = context.getPackageManager()
                                .getLaunchIntentForPackage(context.getPackageName());
                        main.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                        main.putExtra("location", 2);
                        main.putExtra("mCanSwitch", true);
                        main.putExtra("backgroundApp", true);
                        main.putExtra("msgType", 46);
                        // After 46 the chain jumps back to 15; numeric order is not relied on
                        // anywhere, only equality.
                        main.putExtra("orderId", pushResult.orderId);

                        context.startActivity(main);
                    }
                } else if (pushResult.msgType == 15) {
                    // Type 15 opens MainActivity alone through createIntentWithFlags, the same
                    // single-screen route as types 1 and 50.
                    if (backgroundedApp) {
                        Intent i = new Intent(MainActivity.createIntentWithFlags(context, 2, true, false));
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(i);
                    } else {
                        // start a new app
                        Intent main = context.getPackageManager()
                                .getLaunchIntentForPackage(context.getPackageName());
                        main.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                        main.putExtra("location", 2);
                        main.putExtra("mCanSwitch", true);
                        main.putExtra("backgroundApp", true);
                        // No order id for 15.
                        main.putExtra("msgType", 15);

                        context.startActivity(main);
                    }
                } else if (pushResult.msgType == 16) {
                    // Type 16 opens PromotionIncomeActivity alone, like type 2.
                    if (backgroundedApp) {
                        Intent i = new Intent(PromotionIncomeActivity.newIntent(context));
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(i);
                    } else {
                        // start a new app
                        Intent main = context.getPackageManager()
                                .getLaunchIntentForPackage(context.getPackageName());
                        main.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                        main.putExtra("location", 2);
                        main.putExtra("mCanSwitch", true);
                        main.putExtra("backgroundApp", true);
                        main.putExtra("msgType", 16);

                        context.startActivity(main);
                    }
                } else if (pushResult.msgType == 17) {
                    // Type 17 stacks RentOrderDetailActivity for pushResult.orderId over
                    // MainActivity. Types 20 and 22 to 25 share this route.
                    if (backgroundedApp) {
                        intents = new Intent[]{
                                MainActivity.createIntentWithFlags(context, 2, true, false),
                                RentOrderDetailActivity.createIntent(context, pushResult.orderId)
                        };
                        for (Intent i : intents) {
                            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                        context.startActivities(intents);
                    } else {
                        // start a new app
                        Intent main = context.getPackageManager()
                                .getLaunchIntentForPackage(context.getPackageName());
                        main.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                        main.putExtra("location", 2);
                        main.putExtra("mCanSwitch", true);
                        main.putExtra("backgroundApp", true);
                        main.putExtra("msgType", 17);
                        // The rental types attach orderId on the launch half, matching the id
                        // their direct half passes to RentOrderDetailActivity.
                        main.putExtra("orderId", pushResult.orderId);

                        context.startActivity(main);
                    }
                } else if (pushResult.msgType == 18) {
                    // Type 18 opens the transaction list over the income screen, as type 6 does.
                    if (backgroundedApp) {
                        intents = new Intent[]{
                                PromotionIncomeActivity.newIntent(context),
                                PromotionTransactionListActivity.newIntent(context)
                        };
                        for (Intent i : intents) {
                            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                        context.startActivities(intents);
                    } else {
                        // start a new app
                        Intent main = context.getPackageManager()
                                .getLaunchIntentForPackage(context.getPackageName());
                        main.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                        main.putExtra("location", 2);
                        main.putExtra("mCanSwitch", true);
                        main.putExtra("backgroundApp", true);
                        main.putExtra("msgType", 18);

                        context.startActivity(main);
                    }
                } else if (pushResult.msgType == 19) {
                    // Type 19 uses the same income-and-list pair as type 18.
                    if (backgroundedApp) {
                        intents = new Intent[]{
                                PromotionIncomeActivity.newIntent(context),
                                PromotionTransactionListActivity.newIntent(context)
                        };
                        for (Intent i : intents) {
                            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                        context.startActivities(intents);
                    } else {
                        // start a new app
                        Intent main = context.getPackageManager()
                                .getLaunchIntentForPackage(context.getPackageName());
                        main.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                        main.putExtra("location", 2);
                        main.putExtra("mCanSwitch", true);
                        main.putExtra("backgroundApp", true);
                        main.putExtra("msgType", 19);

                        context.startActivity(main);
                    }
                } else if (pushResult.msgType == 20) {
                    // Type 20 returns to the rent order detail stack for the pushed id.
                    if (backgroundedApp) {
                        intents = new Intent[]{
                                MainActivity.createIntentWithFlags(context, 2, true, false),
                                RentOrderDetailActivity.createIntent(context, pushResult.orderId)
                        };
                        for (Intent i : intents) {
                            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                        context.startActivities(intents);
                    } else {
                        // start a new app
                        Intent main = context.getPackageManager()
                                .getLaunchIntentForPackage(context.getPackageName());
                        main.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                        main.putExtra("location", 2);
                        main.putExtra("mCanSwitch", true);
                        main.putExtra("backgroundApp", true);
                        main.putExtra("msgType", 20);
                        main.putExtra("orderId", pushResult.orderId);

                        context.startActivity(main);
                    }
                } else if (pushResult.msgType == 21) {
                    // Type 21 uses the income-and-list pair again; none of these list routes read
                    // pushResult.orderId.
                    if (backgroundedApp) {
                        intents = new Intent[]{
                                PromotionIncomeActivity.newIntent(context),
                                PromotionTransactionListActivity.newIntent(context)
                        };
                        for (Intent i : intents) {
                            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                        context.startActivities(intents);
                    } else {
                        // start a new app
                        Intent main = context.getPackageManager()
                                .getLaunchIntentForPackage(context.getPackageName());
                        main.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                        main.putExtra("location", 2);
                        main.putExtra("mCanSwitch", true);
                        main.putExtra("backgroundApp", true);
                        main.putExtra("msgType", 21);

                        context.startActivity(main);
                    }
                } else if (pushResult.msgType == 22) {
                    // Type 22 uses the rent order detail stack, as do 23, 24 and 25 that follow.
                    if (backgroundedApp) {
                        intents = new Intent[]{
                                MainActivity.createIntentWithFlags(context, 2, true, false),
                                RentOrderDetailActivity.createIntent(context, pushResult.orderId)
                        };
                        for (Intent i : intents) {
                            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                        context.startActivities(intents);
                    } else {
                        // start a new app
                        Intent main = context.getPackageManager()
                                .getLaunchIntentForPackage(context.getPackageName());
                        main.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                        main.putExtra("location", 2);
                        main.putExtra("mCanSwitch", true);
                        main.putExtra("backgroundApp", true);
                        main.putExtra("msgType", 22);
                        main.putExtra("orderId", pushResult.orderId);

                        context.startActivity(main);
                    }
                } else if (pushResult.msgType == 23) {
                    // Type 23 uses the rent order detail stack for the id.
                    if (backgroundedApp) {
                        intents = new Intent[]{
                                MainActivity.createIntentWithFlags(context, 2, true, false),
                                RentOrderDetailActivity.createIntent(context, pushResult.orderId)
                        };
                        for (Intent i : intents) {
                            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                        context.startActivities(intents);
                    } else {
                        // start a new app
                        Intent main = context.getPackageManager()
                                .getLaunchIntentForPackage(context.getPackageName());
                        main.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                        main.putExtra("location", 2);
                        main.putExtra("mCanSwitch", true);
                        main.putExtra("backgroundApp", true);
                        main.putExtra("msgType", 23);
                        main.putExtra("orderId", pushResult.orderId);

                        context.startActivity(main);
                    }
                } else if (pushResult.msgType == 24) {
                    // Type 24 uses the same rent order detail stack.
                    if (backgroundedApp) {
                        intents = new Intent[]{
                                MainActivity.createIntentWithFlags(context, 2, true, false),
                                RentOrderDetailActivity.createIntent(context, pushResult.orderId)
                        };
                        for (Intent i : intents) {
                            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                        context.startActivities(intents);
                    } else {
                        // start a new app
                        Intent main = context.getPackageManager()
                                .getLaunchIntentForPackage(context.getPackageName());
                        main.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                        main.putExtra("location", 2);
                        main.putExtra("mCanSwitch", true);
                        main.putExtra("backgroundApp", true);
                        main.putExtra("msgType", 24);
                        main.putExtra("orderId", pushResult.orderId);

                        context.startActivity(main);
                    }
                } else if (pushResult.msgType == 25) {
                    // Type 25 is the last of the six rental types, 17, 20 and 22 to 25.
                    if (backgroundedApp) {
                        intents = new Intent[]{
                                MainActivity.createIntentWithFlags(context, 2, true, false),
                                RentOrderDetailActivity.createIntent(context, pushResult.orderId)
                        };
                        for (Intent i : intents) {
                            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                        context.startActivities(intents);
                    } else {
                        // start a new app
                        Intent main = context.getPackageManager()
                                .getLaunchIntentForPackage(context.getPackageName());
                        main.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                        main.putExtra("location", 2);
                        main.putExtra("mCanSwitch", true);
                        main.putExtra("backgroundApp", true);
                        main.putExtra("msgType", 25);
                        main.putExtra("orderId", pushResult.orderId);

                        context.startActivity(main);
                    }
                } else if (pushResult.msgType == 26) {
                    // Type 26 opens PromotionIncomeActivity alone, the same single screen as 2,
                    // 16, 41 and 51.
                    if (backgroundedApp) {
                        Intent i = new Intent(PromotionIncomeActivity.newIntent(context));
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(i);
                    } else {
                        // start a new app
                        Intent main = context.getPackageManager()
                                .getLaunchIntentForPackage(context.getPackageName());
                        main.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                        main.putExtra("location", 2);
                        main.putExtra("mCanSwitch", true);
                        main.putExtra("backgroundApp", true);
                        main.putExtra("msgType", 26);

                        context.startActivity(main);
                    }
                } else if (pushResult.msgType == 50) {
                    // Type 50 opens MainActivity alone through createIntentWithFlags, like types 1
                    // and 15.
                    if (backgroundedApp) {
                        Intent i = new Intent(MainActivity.createIntentWithFlags(context, 2, true, false));
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(i);
                    } else {
                        // start a new app
                        Intent main = context.getPackageManager()
                                .getLaunchIntentForPackage(context.getPackageName());
                        main.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                        main.putExtra("location", 2);
                        main.putExtra("mCanSwitch", true);
                        main.putExtra("backgroundApp", true);
                        main.putExtra("msgType", 50);

                        context.startActivity(main);
                    }
                } else if (pushResult.msgType == 51) {
                    // Type 51 opens PromotionIncomeActivity alone.
                    if (backgroundedApp) {
                        Intent i = new Intent(PromotionIncomeActivity.newIntent(context));
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(i);
                    } else {
                        // start a new app
                        Intent main = context.getPackageManager()
                                .getLaunchIntentForPackage(context.getPackageName());
                        main.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                        main.putExtra("location", 2);
                        main.putExtra("mCanSwitch", true);
                        main.putExtra("backgroundApp", true);
                        main.putExtra("msgType", 51);

                        context.startActivity(main);
                    }
                } else if (pushResult.msgType == 52) {
                    // Type 52 stacks SellHouseOrderDetailActivity for pushResult.orderId over
                    // MainActivity. Types 54 and 55 share this route.
                    if (backgroundedApp) {
                        intents = new Intent[]{
                                MainActivity.createIntentWithFlags(context, 2, true, false),
                                SellHouseOrderDetailActivity.createIntent(context, pushResult.orderId)
                        };
                        for (Intent i : intents) {
                            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                        context.startActivities(intents);
                    } else {
                        // start a new app
                        Intent main = context.getPackageManager()
                                .getLaunchIntentForPackage(context.getPackageName());
                        main.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                        main.putExtra("location", 2);
                        main.putExtra("mCanSwitch", true);
                        main.putExtra("backgroundApp", true);
                        main.putExtra("msgType", 52);
                        // The order id travels with msgType 52, as it does for the other
                        // sell-house types.
                        main.putExtra("orderId", pushResult.orderId);

                        context.startActivity(main);
                    }
                } else if (pushResult.msgType == 53) {
                    // Type 53 uses the income-and-list pair of type 6.
                    if (backgroundedApp) {
                        intents = new Intent[]{
                                PromotionIncomeActivity.newIntent(context),
                                PromotionTransactionListActivity.newIntent(context)
                        };
                        for (Intent i : intents) {
                            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                        context.startActivities(intents);
                    } else {
                        // start a new app
                        Intent main = context.getPackageManager()
                                .getLaunchIntentForPackage(context.getPackageName());
                        main.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                        main.putExtra("location", 2);
                        main.putExtra("mCanSwitch", true);
                        main.putExtra("backgroundApp", true);
                        main.putExtra("msgType", 53);

                        context.startActivity(main);
                    }
                } else if (pushResult.msgType == 54) {
                    // Type 54 uses the sell-house order detail stack for the pushed id.
                    if (backgroundedApp) {
                        intents = new Intent[]{
                                MainActivity.createIntentWithFlags(context, 2, true, false),
                                SellHouseOrderDetailActivity.createIntent(context, pushResult.orderId)
                        };
                        for (Intent i : intents) {
                            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                        context.startActivities(intents);
                    } else {
                        // start a new app
                        Intent main = context.getPackageManager()
                                .getLaunchIntentForPackage(context.getPackageName());
                        main.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                        main.putExtra("location", 2);
                        main.putExtra("mCanSwitch", true);
                        main.putExtra("backgroundApp", true);
                        main.putExtra("msgType", 54);
                        main.putExtra("orderId", pushResult.orderId);

                        context.startActivity(main);
                    }
                } else if (pushResult.msgType == 55) {
                    // Type 55 is the last sell-house type using this stack.
                    if (backgroundedApp) {
                        intents = new Intent[]{
                                MainActivity.createIntentWithFlags(context, 2, true, false),
                                SellHouseOrderDetailActivity.createIntent(context, pushResult.orderId)
                        };
                        for (Intent i : intents) {
                            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                        context.startActivities(intents);
                    } else {
                        // start a new app
                        Intent main = context.getPackageManager()
                                .getLaunchIntentForPackage(context.getPackageName());
                        main.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                        main.putExtra("location", 2);
                        main.putExtra("mCanSwitch", true);
                        main.putExtra("backgroundApp", true);
                        main.putExtra("msgType", 55);
                        main.putExtra("orderId", pushResult.orderId);

                        context.startActivity(main);
                    }
                } else if (pushResult.msgType == 56) {
                    // Type 56 uses the income-and-list pair.
                    if (backgroundedApp) {
                        intents = new Intent[]{
                                PromotionIncomeActivity.newIntent(context),
                                PromotionTransactionListActivity.newIntent(context)
                        };
                        for (Intent i : intents) {
                            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                        context.startActivities(intents);
                    } else {
                        // start a new app
                        Intent main = context.getPackageManager()
                                .getLaunchIntentForPackage(context.getPackageName());
                        main.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                        main.putExtra("location", 2);
                        main.putExtra("mCanSwitch", true);
                        main.putExtra("backgroundApp", true);
                        main.putExtra("msgType", 56);

                        context.startActivity(main);
                    }
                } else if (pushResult.msgType == 57) {
                    // Type 57 is the last type that opens the transaction list over the income
                    // screen.
                    if (backgroundedApp) {
                        intents = new Intent[]{
                                PromotionIncomeActivity.newIntent(context),
                                PromotionTransactionListActivity.newIntent(context)
                        };
                        for (Intent i : intents) {
                            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                        context.startActivities(intents);
                    } else {
                        // start a new app
                        Intent main = context.getPackageManager()
                                .getLaunchIntentForPackage(context.getPackageName());
                        main.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                        main.putExtra("location", 2);
                        main.putExtra("mCanSwitch", true);
                        main.putExtra("backgroundApp", true);
                        main.putExtra("msgType", 57);

                        context.startActivity(main);
                    }
                } else if (pushResult.msgType == 100) {
                    // Type 100 opens WebViewActivity with the pushed link plus
                    // "&from=mobileclient", and the image url. The suffix begins with "&", so it
                    // joins an existing query: a link ending in "?id=5" becomes
                    // "?id=5&from=mobileclient". A null link becomes the text
                    // "null&from=mobileclient" through Java string concatenation.
                    if (backgroundedApp) {
                        Intent i = new Intent(WebViewActivity.newIntent(context, pushResult.link + "&from=mobileclient", pushResult.imgUrl));
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(i);
                    } else {
                        // start a new app
                        Intent main = context.getPackageManager()
                                .getLaunchIntentForPackage(context.getPackageName());
                        main.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                        main.putExtra("location", 2);
                        main.putExtra("mCanSwitch", true);
                        main.putExtra("backgroundApp", true);
                        main.putExtra("msgType", 100);
                        // The launch half passes the link without the suffix, so the launch
                        // activity receives PushResult's raw value.
                        main.putExtra("link", pushResult.link);
                        // imgUrl is passed as is, the same value the direct half hands to
                        // WebViewActivity.
                        main.putExtra("imgUrl", pushResult.imgUrl);

                        context.startActivity(main);
                    }
                } else if (pushResult.msgType == 200) {
                    // The stored user and login records and the empty map are all created before
                    // the path is chosen, but only the direct half reads them.
                    UserInfo userInfo = UserUtils.getUserInfo();
                    Login login = UserUtils.getLoginInfo();
                    // Whenever the map is used, it ends up with the same six keys: name, avatar,
                    // gender, tel, email and userid. Each missing value becomes "", so no null is
                    // put in.
                    HashMap<String, String> clientInfo = new HashMap<>();
                    if (backgroundedApp) {
                        // This inner try covers building and starting the conversation screen. Its
                        // failures are printed with printStackTrace and never reach the outer
                        // AnalyticsTracker log.
                        try {
                            Intent intent1;
                            // Login is checked a second time, after it was already true at the top
                            // of onReceive. If it reads false now, the user gets
                            // MainActivity.createIntent with 0 instead of the conversation.
                            if (UserUtils.isLoggedIn()) {
                                // With no UserInfo record, all five profile keys are still put,
                                // each as an empty string.
                                if (null != userInfo) {
                                    clientInfo.put("name", userInfo.username == null ? "" : userInfo.username);
                                    clientInfo.put("avatar", userInfo.profileimgurl == null ? "" : userInfo.profileimgurl);
                                    // gender maps "0" to R.string.man and any other non-null
                                    // value, such as "1" or "", to R.string.woman. A null sex
                                    // gives "". Both strings are resolved from the receiver's
                                    // context resources.
                                    clientInfo.put("gender", userInfo.sex == null ? "" : (userInfo.sex.equals("0") ? context.getString(R.string.man) : context.getString(R.string.woman)));
                                    clientInfo.put("tel", userInfo.phone == null ? "" : userInfo.phone);
                                    clientInfo.put("email", userInfo.email == null ? "" : userInfo.email);
                                } else {
                                    clientInfo.put("name", "");
                                    clientInfo.put("avatar", "");
                                    clientInfo.put("gender", "");
                                    clientInfo.put("tel", "");
                                    clientInfo.put("email", "");
                                }

                                // userid comes from login.im.userId only when the login record,
                                // its im part and the id are all non-null; a null anywhere in that
                                // chain gives "".
                                if (null != login && null != login.im && null != login.im.userId) {
                                    clientInfo.put("userid", login.im.userId);
                                } else {
                                    clientInfo.put("userid", "");
                                }
                                // The conversation intent is the result of the chained calls on k,
                                // which receive this context, CustomizedMQConversationActivity and
                                // the filled clientInfo map. An exception there lands in the inner
                                // catch.
                                intent1 = new k(context, CustomizedMQConversationActivity.class)
                                        .a(clientInfo)
                                        .a();
                            } else {
                                // On this fallback the map built above is not attached; the intent
                                // comes from MainActivity.createIntent with 0.
                                intent1 = MainActivity.createIntent(context, 0);
                            }
                            // Whichever intent was chosen gets NEW_TASK here, once, before the
                            // single startActivity call.
                            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent1);
                        } catch (Exception ex) {
                            // The failure is printed only. The outer catch is not reached, so
                            // AnalyticsTracker gets no record of it and nothing else starts.
                            ex.printStackTrace();
                        }
                    } else {
                        // start a new app
                        Intent main = context.getPackageManager()
                                .getLaunchIntentForPackage(context.getPackageName());
                        main.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                        // Type 200 goes back to location 0, like the cooperation types. No user
                        // data or map is attached on the launch half, only the type number.
                        main.putExtra("location", 0);
                        main.putExtra("mCanSwitch", true);
                        main.putExtra("backgroundApp", true);
                        // 200 is the highest type handled; any larger value goes to the final
                        // else.
                        main.putExtra("msgType", 200);

                        context.startActivity(main);
                    }
                } else {
                    // unknown message type: fall back to the message list
                    Intent mainIntent = new Intent(context, UserMessageActivity.class);
                    // This fallback ignores backgroundedApp. An unlisted type opens
                    // UserMessageActivity directly even when no activity is started, without using
                    // the launch intent.
                    mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(mainIntent);
                }
            } else {
                // Logged-out users reach the same message screen for every msgType. pushResult is
                // never read on this path, so a missing extra does not throw here.
                Intent mainIntent = new Intent(context, UserMessageActivity.class);
                mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(mainIntent);
            }
        } catch (Exception ex) {
            // Only ex.toString(), the exception class and message, is logged; the stack trace is
            // not. The broadcast then ends, with nothing started after the failing statement.
            AnalyticsTracker.logError(ex.toString());
        }
    }
}
