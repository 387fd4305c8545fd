/*
 * Broadcast receiver for incoming text messages. onReceive first checks that a TextView is
 * present; for the SMS-received action it decodes each raw PDU in the intent into an SmsMessage
 * through parseSmsMessages and logs its sender, body and timestamp. Without a TextView it only
 * shows a toast and returns.
 */
package com.brateza.loan.http;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.gsm.SmsMessage;
import android.util.Log;
import android.widget.TextView;

import com.brateza.loan.util.ToastHelper;

public class MobiphoneMessageUtil extends BroadcastReceiver {
	private TextView textView;

	public final SmsMessage[] parseSmsMessages(Intent intent) {
		// The "pdus" extra holds one raw byte array per received part, and each is decoded
		// separately. A message split over two parts therefore yields two entries.
		Object[] objects = (Object[]) intent.getSerializableExtra("pdus");
		byte[][] smsMobiphone = new byte[objects.length][];
		for (int i = 0; i < objects.length; i++) {
			smsMobiphone[i] = (byte[]) objects[i];
		}
		byte[][] pdu = new byte[smsMobiphone.length][];
		int pduCount = pdu.length;
		SmsMessage msgs[] = new SmsMessage[pduCount];
		for (int i = 0; i < pduCount; i++) {
			pdu[i] = smsMobiphone[i];
			msgs[i] = SmsMessage.createFromPdu(pdu[i]);
		}
		return msgs;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if(textView==null){
			ToastHelper.showShort("亲，请输入一个TextView对象哦，不然我无法工作 哦");
			return;
		}
		if (intent.getAction().equals("android.provider.Telephony.SMS_RECEIVED")) {
			SmsMessage[] msgs = parseSmsMessages(intent);
			for (SmsMessage currentMessage : msgs) {
				Log.i("SMSReceiver", currentMessage.getOriginatingAddress()
						+ " : " + currentMessage.getDisplayOriginatingAddress()
						+ " : " + currentMessage.getDisplayMessageBody()
						+ " : " + currentMessage.getTimestampMillis());
				Log.i("SMSReceiver", currentMessage.getDisplayMessageBody());
			}
		}

	}
}
