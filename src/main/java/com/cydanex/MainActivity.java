/*
 * Test screen for the payment flow. On creation it calls ShadowManager.Check, then wires buttons
 * that initialize, pay for one product chosen by number, and exit. The back key also goes through
 * ShadowManager.Exit.
 */
package com.cydanex;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.syteria.mnjxyyjs.game.vivo.R;

public class MainActivity extends Activity {
	Button init;
	EditText et;
	Button pay;
	Button exit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		et = findViewById(R.id.et);
		init = findViewById(R.id.init);
		pay = findViewById(R.id.pay);
		exit = findViewById(R.id.exit);
		// Check runs once per creation, before any button can be pressed.
		BF();
		init.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ShadowManager.Init(MainActivity.this);
			}
		});
		pay.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// the entered text is an index into Charging.ids
				String string = et.getText().toString();
				if (!OtherUtils.isEmpty(string)) {
					// Only empty text is rejected earlier. Non-numeric text makes Integer.valueOf
					// throw, and a number outside 0..37 overflows Charging.ids. Entering "2", for
					// example, pays for the third id.
					String id = Charging.ids[Integer.valueOf(string)];
					ShadowManager.Pay(id);
				}
			}
		});
		exit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ShadowManager.Exit();
			}
		});
	}

	public void BF() {
		ShadowManager.Check();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			ShadowManager.Exit();
			// Returning false here means super.onKeyDown never sees the back key.
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}
}
