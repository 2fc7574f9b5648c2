package com.braredex.flight.ui.activity;

import com.meiqia.meiqiasdk.activity.MQConversationActivity;

/**
 * The customer-service chat: the Meiqia SDK's conversation screen, opened through its intent
 * builder with the client info.
 */
public class CustomizedMQConversationActivity extends MQConversationActivity {
}
