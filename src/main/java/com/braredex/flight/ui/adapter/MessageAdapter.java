/*
 * Feeds a RecyclerView chat list from a single list of messages, showing each message as one of
 * four row kinds. getItemViewType maps a message's class, and for text whether the user sent it,
 * to a numeric code. onCreateViewHolder inflates the layout for that code, and onBindViewHolder
 * chooses its branch by the holder's class and fills the views from the message at that position.
 * Passenger and flight rows are formatted here: the name, the ticket-type label, times cut from
 * timestamp strings, transfer or stop tags, and a price comparison. The message list is the only
 * state, and callers reach it through the public field and the getter.
 */
package com.braredex.flight.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.welrofen.network.R;
import com.braredex.flight.data.FlightOrderData;
import com.braredex.flight.data.Passenger;
import com.braredex.flight.data.message.BaseMessage;
import com.braredex.flight.data.message.FlightMessage;
import com.braredex.flight.data.message.PassengerMessage;
import com.braredex.flight.data.message.TextMessage;
import com.braredex.flight.ui.activity.FlightEditPassengerActivity;
import com.braredex.flight.util.ListUtils;
import com.braredex.flight.util.UserUtils;
import jp.wasabeef.glide.transformations.CropCircleTransformation;

import java.util.ArrayList;
import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter {
    /**
     * This list is public and mutable: code that changes it directly must call a notify method
     * itself, as addMessage does for appends.
     */
    public ArrayList<BaseMessage> messages = new ArrayList<>();

    /**
     * Returns the adapter's own list, not a copy, so changes made through it appear in the list
     * only once the adapter is notified.
     */
    public List<BaseMessage> getMessages() {
        return messages;
    }

    /**
     * Appends at the end and then calls notifyDataSetChanged, so every visible row is rebound
     * rather than only the new one being inserted.
     */
    public void addMessage(BaseMessage message) {
        messages.add(message);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    /**
     * The codes are 101 for a text the user sent, 102 for any other text, 202 for a passenger card
     * and 302 for a flight card, and they must match the cases in onCreateViewHolder. isFromMe is
     * checked only for text, so passenger cards always use the right-side layout and flight cards
     * the left.
     */
    @Override
    public int getItemViewType(int position) {
        BaseMessage message = messages.get(position);
        if (message instanceof TextMessage) {
            if (message.isFromMe) {
                return 101;
            } else {
                return 102;
            }
        } else if (message instanceof PassengerMessage) {
            return 202;
        } else if (message instanceof FlightMessage) {
            return 302;
        } else {
            return super.getItemViewType(position);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The branch is chosen by the holder's class, and the message is cast to the type that
        // holder serves; the pairing holds because both come from the same view-type code at this
        // position.
        BaseMessage message = messages.get(position);
        if (holder instanceof LeftMessageViewHold) {
            ((LeftMessageViewHold) holder).text.setText(((TextMessage) message).text);
        } else if (holder instanceof RightTextMessageViewHold) {
            ((RightTextMessageViewHold) holder).text.setText(((TextMessage) message).text);

            // Rows for the user's own text also show the signed-in user's profile picture, loaded
            // with Glide, cropped to a circle, with the default avatar shown while loading and on
            // error.
            RightTextMessageViewHold messageViewHold = (RightTextMessageViewHold) holder;
            Glide.with(messageViewHold.avatar.getContext())
                    .load(UserUtils.getUserInfo().profileimgurl)
                    .placeholder(R.drawable.chat_default_user_avatar)
                    .error(R.drawable.chat_default_user_avatar)
                    .bitmapTransform(new Transformation[]{new CropCircleTransformation(messageViewHold.avatar.getContext())})
                    .into(messageViewHold.avatar);

        } else if (holder instanceof RightPassengerMessageViewHold) {
            Passenger passenger = ((PassengerMessage) message).passenger;
            RightPassengerMessageViewHold passengerHold = (RightPassengerMessageViewHold) holder;
            // The name is built as the surname, a single space, then the given name.
            passengerHold.name.setText(passenger.surname + "\u0020" + passenger.givenname);


            Glide.with(passengerHold.avatar.getContext())
                    .load(UserUtils.getUserInfo().profileimgurl)
                    .placeholder(R.drawable.chat_default_user_avatar)
                    .error(R.drawable.chat_default_user_avatar)
                    .bitmapTransform(new Transformation[]{new CropCircleTransformation(passengerHold.avatar.getContext())})
                    .into(passengerHold.avatar);


            // Only the exact value M selects the male drawable; any other value, including null,
            // selects the female one.
            passengerHold.passengerAvatar.setImageResource(TextUtils.equals(passenger.gender, "M") ? R.drawable.avatar_passenger_man : R.drawable.avatar_passenger_woman);

            // -2 sits just below the accepted range of -1 to 2, so a failed parse produces no type
            // label.
            int type = -2;

            try {
                type = Integer.parseInt(passenger.ageType);
            } catch (Exception e) {
                // a non-numeric age type keeps -2 and shows no type label
            }

            // With no card number, the ticket-type label goes into the code view and priceType is
            // cleared. With a card number, the number fills the code view and the label moves to
            // priceType.
            if (TextUtils.isEmpty(passenger.cardNum)) {
                // Accepted types are -1 to 2, looked up in ticketTypeNames at index type+1, so
                // indices 0 to 3. Types 1 and 2 show only the first three characters of their
                // name, so a name ABCDEF would appear as (ABC). Any other type gives an empty
                // label.
                if (type > -2 && type < 3) {
                    if (type == 1 || type == 2) {
                        passengerHold.code.setText("(" + FlightEditPassengerActivity.ticketTypeNames.get(type + 1).substring(0, 3) + ")");
                    } else {
                        passengerHold.code.setText("(" + FlightEditPassengerActivity.ticketTypeNames.get(type + 1) + ")");
                    }
                } else {
                    passengerHold.code.setText("");
                }

                passengerHold.priceType.setText("");
            } else {
                passengerHold.code.setText(passenger.cardNum);

                // Uses the same range and truncation as the branch without a card number, but
                // writes the label to priceType instead of code.
                if (type > -2 && type < 3) {
                    if (type == 1 || type == 2) {
                        passengerHold.priceType.setText("(" + FlightEditPassengerActivity.ticketTypeNames.get(type + 1).substring(0, 3) + ")");
                    } else {
                        passengerHold.priceType.setText("(" + FlightEditPassengerActivity.ticketTypeNames.get(type + 1) + ")");

                    }
                } else {
                    passengerHold.priceType.setText("");
                }
            }
        } else if (holder instanceof LeftFlightMessageViewHold) {
            FlightMessage flightMessage = (FlightMessage) message;
            FlightOrderData orderData = flightMessage.flightOrderData;
            FlightOrderData.FlightBean flight = orderData.flight;
            LeftFlightMessageViewHold hold = (LeftFlightMessageViewHold) holder;
            // The return block is hidden first because holders are recycled: a block left visible
            // by an earlier round-trip row must not appear for a one-way order. It is shown again
            // below only when return segments exist.
            hold.returnLayout.setVisibility(View.GONE);

            String seatType;
            // Seat code C gives the business-class string, and any other code, including null,
            // gives economy; the same text is used for both legs.
            if (TextUtils.equals(flight.seatType, "C")) {
                seatType = hold.goLayout.getContext().getString(R.string.business_class);
            } else {
                seatType = hold.goLayout.getContext().getString(R.string.economy_class);
            }

            // Outbound departure details come from the first segment and arrival details from the
            // last, which are the same segment when there is only one. fromSegments must hold at
            // least one segment.
            FlightOrderData.FlightBean.SegmentsBean goStartSeg = flight.fromSegments.get(0);
            FlightOrderData.FlightBean.SegmentsBean goArriveSeg = flight.fromSegments.get(flight.fromSegments.size() - 1);

            String goStartTimeStr = goStartSeg.depTime;
            String goArriveTimeStr = goArriveSeg.arrTime;

            // A time is read only from a 19-character value: in a yyyy-MM-dd HH:mm:ss layout,
            // characters 11 to 15 are the HH:mm part. Any other length, or null, leaves the view's
            // current text unchanged.
            if (goStartTimeStr != null && goStartTimeStr.length() == 19) {
                hold.goStartTime.setText(goStartTimeStr.substring(11, 16));
            }

            if (goArriveTimeStr != null && goArriveTimeStr.length() == 19) {
                hold.goArriveTime.setText(goArriveTimeStr.substring(11, 16));
            }

            hold.goFlightTime.setText(flight.fromFlightTime);
            hold.goStartTerminal.setText(goStartSeg.depAirportZh);
            hold.goStartTerminalNum.setText(goStartSeg.terminal);
            hold.goArriveTerminal.setText(goArriveSeg.arrAirportZh);
            hold.goArriveTerminalNum.setText(goArriveSeg.arrTerminal);


            // sb builds the outbound info line: the first carrier's name, an and-so-on marker when
            // more than one carrier code is listed, a | separator, then the seat class.
            StringBuilder sb = new StringBuilder();
            Glide.with(hold.goFlightCompanyIcon.getContext())
                    .load(goStartSeg.carrierUrl)
                    .crossFade()
                    .into(hold.goFlightCompanyIcon);
            if (ListUtils.getSize(flight.fromCarrierCodes) > 1) {
                sb.append(goStartSeg.carrierZh).append(hold.goFlightCompanyIcon.getContext().getString(R.string.and_so_on)).append(" | ");
            } else {
                sb.append(goStartSeg.carrierZh).append(" | ");
            }
            sb.append(seatType);
            // setText copies the builder's current contents. goFlightInfo is set again after the
            // stop cities are appended.
            hold.goFlightInfo.setText(sb);


            // Each outbound segment with a non-empty stopCities string adds one entry, in segment
            // order.
            List<String> stopCities = new ArrayList<>();
            for (int i = 0; i < flight.fromSegments.size(); i++) {
                FlightOrderData.FlightBean.SegmentsBean segmentsBean = flight.fromSegments.get(i);
                if (!TextUtils.isEmpty(segmentsBean.stopCities)) {
                    stopCities.add(segmentsBean.stopCities);
                }
            }

            // More than one segment means a transfer, which takes priority over any stops. A
            // single segment that has stops gets the stop tag. Otherwise the tag is INVISIBLE,
            // which unlike GONE keeps its space in the layout.
            if (flight.fromSegments.size() > 1) {
                hold.goFlightStopTag.setVisibility(View.VISIBLE);
                hold.goFlightStopTag.setText(R.string.transfer_short);
            } else {
                if (stopCities.size() > 0) {
                    hold.goFlightStopTag.setVisibility(View.VISIBLE);
                    hold.goFlightStopTag.setText(R.string.stop);
                } else {
                    hold.goFlightStopTag.setVisibility(View.INVISIBLE);
                }
            }

            // The first stop follows a | separator and later stops follow a full-width slash, so
            // stops A and B produce carrier | class | A／B.
            for (int i = 0; i < stopCities.size(); i++) {
                if (i == 0) {
                    sb.append(" | ").append(stopCities.get(i));
                } else {
                    sb.append("\uFF0F").append(stopCities.get(i));
                }
            }
            hold.goFlightInfo.setText(sb);

            // The go icon is shown only when return segments exist; otherwise the return block
            // stays hidden from the step above.
            if (ListUtils.isEmpty(flight.retSegments)) {
                hold.icGo.setVisibility(View.GONE);
            } else {
                hold.icGo.setVisibility(View.VISIBLE);
                hold.returnLayout.setVisibility(View.VISIBLE);

                // The return leg is handled like the outbound one: the first segment gives
                // departure, the last gives arrival, and times are cut the same way.
                FlightOrderData.FlightBean.SegmentsBean returnStartSeg = flight.retSegments.get(0);
                FlightOrderData.FlightBean.SegmentsBean returnArriveSeg = flight.retSegments.get(flight.retSegments.size() - 1);

                String returnStartTimeStr = returnStartSeg.depTime;
                String returnArriveTimeStr = returnArriveSeg.arrTime;

                if (returnStartTimeStr != null && returnStartTimeStr.length() == 19) {
                    hold.returnStartTime.setText(returnStartTimeStr.substring(11, 16));
                }

                if (returnArriveTimeStr != null && returnArriveTimeStr.length() == 19) {
                    hold.returnArriveTime.setText(returnArriveTimeStr.substring(11, 16));
                }

                hold.returnFlightTime.setText(flight.retFlightTime);
                hold.returnStartTerminal.setText(returnStartSeg.depAirportZh);
                hold.returnStartTerminalNum.setText(returnStartSeg.terminal);
                hold.returnArriveTerminal.setText(returnArriveSeg.arrAirportZh);
                hold.returnArriveTerminalNum.setText(returnArriveSeg.arrTerminal);

                // retSb is separate from sb, so the return info line holds only the return
                // carrier, the shared seat class and the return stops.
                StringBuilder retSb = new StringBuilder();
                Glide.with(hold.returnFlightCompanyIcon.getContext())
                        .load(returnStartSeg.carrierUrl)
                        .crossFade()
                        .into(hold.returnFlightCompanyIcon);
                if (ListUtils.getSize(flight.retCarrierCodes) > 1) {
                    retSb.append(returnStartSeg.carrierZh).append(hold.returnFlightInfo.getContext().getString(R.string.and_so_on)).append(" | ");
                } else {
                    retSb.append(returnStartSeg.carrierZh).append(" | ");
                }
                retSb.append(seatType);
                hold.returnFlightInfo.setText(retSb);

                List<String> retStopCities = new ArrayList<>();
                for (int i = 0; i < flight.retSegments.size(); i++) {
                    FlightOrderData.FlightBean.SegmentsBean segmentsBean = flight.retSegments.get(i);
                    if (!TextUtils.isEmpty(segmentsBean.stopCities)) {
                        retStopCities.add(segmentsBean.stopCities);
                    }
                }

                // Applies the same tag rules as the outbound leg: transfer for several segments,
                // stop for stop cities on a single segment, and invisible otherwise.
                if (flight.retSegments.size() > 1) {
                    hold.returnFlightStopTag.setVisibility(View.VISIBLE);
                    hold.returnFlightStopTag.setText(R.string.transfer_short);
                } else {
                    if (retStopCities.size() > 0) {
                        hold.returnFlightStopTag.setVisibility(View.VISIBLE);
                        hold.returnFlightStopTag.setText(R.string.stop);
                    } else {
                        hold.returnFlightStopTag.setVisibility(View.INVISIBLE);
                    }
                }

                // These append to retSb, the return builder, which is then set into its view again.
                for (int i = 0; i < retStopCities.size(); i++) {
                    if (i == 0) {
                        retSb.append(" | ").append(retStopCities.get(i));
                    } else {
                        retSb.append("\uFF0F").append(retStopCities.get(i));
                    }
                }
                hold.returnFlightInfo.setText(retSb);
            }


            String priceType;
            // With more than one passenger, the count is formatted into the label, so 3 passengers
            // give a label that begins with 3; otherwise a fixed label without a count is used.
            int passengerCount = ListUtils.getCount(orderData.passengers);
            if (passengerCount > 1) {
                priceType = String.format("%s人含税总价", passengerCount + "");
            } else {
                priceType = "含税总价";
            }

            hold.tv1.setText(priceType);
            // The total is shown as the raw string from the order, without parsing or formatting.
            hold.price.setText(orderData.totalPrice);

            // hint is the total minus currSuppPrice. If either value fails to parse, hint stays 0
            // and the lowest-price message is shown. For example, a total of 900 and a
            // currSuppPrice of 1000 give -100.0, which appears as 100.0 in the saving message.
            float hint = 0;
            try {
                float totalPrice = Float.valueOf(orderData.totalPrice);
                float bangPrice = Float.valueOf(orderData.currSuppPrice);
                hint = totalPrice - bangPrice;
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (hint < 0) {
                hold.priceHint.setText(String.format("同比携程便宜%s元", (-hint) + ""));
            } else {
                hold.priceHint.setText("已为您提供最低报价");
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The holder stays null for any code not listed. Each holder's row comes from View.inflate
        // with a null root, so the parent is used only for its context.
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case 102:
                viewHolder = new LeftMessageViewHold(View.inflate(viewGroup.getContext(), R.layout.item_chat_left_layout, null));
                break;
            case 101:
                viewHolder = new RightTextMessageViewHold(View.inflate(viewGroup.getContext(), R.layout.item_chat_text_right_layout, null));
                break;
            case 202:
                viewHolder = new RightPassengerMessageViewHold(View.inflate(viewGroup.getContext(), R.layout.item_chat_passenger_right_layout, null));
                break;
            case 302:
                viewHolder = new LeftFlightMessageViewHold(View.inflate(viewGroup.getContext(), R.layout.item_chat_flight_left_layout, null));
                break;
        }

        return viewHolder;
    }

    /**
     * Holder for flight cards. Its fields are filled by the matching ViewBinding class when
     * ButterKnife.bind runs in the constructor, so they are non-null once construction finishes.
     */
    class LeftFlightMessageViewHold extends RecyclerView.ViewHolder {
        @BindView(R.id.avatar)
        ImageView avatar;
        @BindView(R.id.text)
        TextView text;
        @BindView(R.id.ic_go)
        ImageView icGo;
        @BindView(R.id.go_flight_company_icon)
        ImageView goFlightCompanyIcon;
        @BindView(R.id.go_start_time)
        TextView goStartTime;
        @BindView(R.id.go_arrive_time)
        TextView goArriveTime;
        @BindView(R.id.go_start_terminal)
        TextView goStartTerminal;
        @BindView(R.id.go_start_terminal_num)
        TextView goStartTerminalNum;
        @BindView(R.id.go_arrive_terminal)
        TextView goArriveTerminal;
        @BindView(R.id.go_arrive_terminal_num)
        TextView goArriveTerminalNum;
        @BindView(R.id.go_flight_time)
        TextView goFlightTime;
        @BindView(R.id.go_flight_info)
        TextView goFlightInfo;
        @BindView(R.id.return_flight_info)
        TextView returnFlightInfo;
        @BindView(R.id.go_flight_stop_tag)
        TextView goFlightStopTag;
        @BindView(R.id.rl2)
        RelativeLayout rl2;
        @BindView(R.id.go_layout)
        RelativeLayout goLayout;
        @BindView(R.id.ic_return)
        ImageView icReturn;
        @BindView(R.id.return_flight_company_icon)
        ImageView returnFlightCompanyIcon;
        @BindView(R.id.return_start_time)
        TextView returnStartTime;
        @BindView(R.id.return_arrive_time)
        TextView returnArriveTime;
        @BindView(R.id.return_start_terminal)
        TextView returnStartTerminal;
        @BindView(R.id.return_start_terminal_num)
        TextView returnStartTerminalNum;
        @BindView(R.id.return_arrive_terminal)
        TextView returnArriveTerminal;
        @BindView(R.id.return_arrive_terminal_num)
        TextView returnArriveTerminalNum;
        @BindView(R.id.return_flight_time)
        TextView returnFlightTime;
        @BindView(R.id.return_flight_stop_tag)
        TextView returnFlightStopTag;
        @BindView(R.id.rl1)
        RelativeLayout rl1;
        @BindView(R.id.return_layout)
        RelativeLayout returnLayout;
        @BindView(R.id.price_tag)
        TextView priceTag;
        @BindView(R.id.price)
        TextView price;
        @BindView(R.id.price_hint)
        TextView priceHint;
        @BindView(R.id.tv1)
        TextView tv1;

        public LeftFlightMessageViewHold(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for the user's own text rows; it has the same two fields as the incoming-text holder
     * but uses a different layout.
     */
    class RightTextMessageViewHold extends RecyclerView.ViewHolder {
        @BindView(R.id.avatar)
        ImageView avatar;
        @BindView(R.id.text)
        TextView text;

        public RightTextMessageViewHold(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for incoming text rows. onBindViewHolder sets only its text, so its avatar shows
     * whatever the layout provides.
     */
    class LeftMessageViewHold extends RecyclerView.ViewHolder {

        @BindView(R.id.avatar)
        ImageView avatar;
        @BindView(R.id.text)
        TextView text;

        public LeftMessageViewHold(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Holder for passenger cards: avatar shows the user's picture, while passengerAvatar shows a
     * drawable chosen by the passenger's gender.
     */
    class RightPassengerMessageViewHold extends RecyclerView.ViewHolder {

        @BindView(R.id.avatar)
        ImageView avatar;
        @BindView(R.id.passenger_avatar)
        ImageView passengerAvatar;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.price_type)
        TextView priceType;
        @BindView(R.id.code)
        TextView code;

        public RightPassengerMessageViewHold(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}
