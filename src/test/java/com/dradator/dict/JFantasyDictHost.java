package com.dradator.dict;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/**
 * Starts FantasyDict under Robolectric, its host here, prints the splash's messages and the main
 * screen, then plays the user's keys: a word is typed and searched, "<" and ">" press the history
 * buttons, "+" the new-words button.
 *   mvn -q test -Dtest=JFantasyDictHost -Dkeys="moien,Haus,<,+"
 * The tests start the app through it too.
 */
@RunWith(RobolectricTestRunner.class)
public class JFantasyDictHost {

	@Test
	public void run() throws InterruptedException {
		Activity activity = start(true).get();
		String szKeys = System.getProperty("keys", "");
		for (String szKey : szKeys.isEmpty() ? new String[0] : szKeys.split(","))
		{
			int nToasts = ShadowToast.shownToastCount();
			if (szKey.equals("<"))
				press(activity, R.id.ButtonHisPrev);
			else if (szKey.equals(">"))
				press(activity, R.id.ButtonHisNext);
			else if (szKey.equals("+"))
				press(activity, R.id.BtnNewWords);
			else
				search(activity, szKey);
			System.out.println("[" + szKey + "] word: " + ((EditText) activity.findViewById(R.id.EditTextWord)).getText()
					+ (ShadowToast.shownToastCount() > nToasts ? "  toast: " + ShadowToast.getTextOfLatestToast() : "")
					+ "\n    card: " + shownHtml(activity));
		}
	}

	/**
	 * Launches the app and runs its main thread until the install is done and the main screen shows.
	 */
	static ActivityController<JFantasyDictMain> start(boolean bPrint) throws InterruptedException {
		// setup() would run the main thread at once; the splash's messages run one by one below.
		ActivityController<JFantasyDictMain> controller = Robolectric.buildActivity(JFantasyDictMain.class);
		Activity activity = controller.create().start().postCreate(null).resume().get();
		CharSequence szShown = "";
		for (int i = 0; i < 3000 && activity.findViewById(R.id.EditTextWord) == null; i++)
		{
			if (shadowOf(getMainLooper()).isIdle())
				Thread.sleep(10);
			else
				shadowOf(getMainLooper()).runOneTask();
			TextView text = activity.findViewById(R.id.textViewDescription);
			if (bPrint && text != null && !szShown.equals(text.getText()))
				System.out.println(szShown = text.getText());
		}
		controller.visible();
		if (bPrint)
			System.out.println(activity.findViewById(R.id.EditTextWord) == null ? "Still installing." : "Main screen: type a word and search.");
		return controller;
	}

	static void search(Activity activity, String szWord) {
		((EditText) activity.findViewById(R.id.EditTextWord)).setText(szWord);
		press(activity, R.id.ButtonSearch);
	}

	static void press(Activity activity, int nId) {
		activity.findViewById(nId).performClick();
		shadowOf(getMainLooper()).idle();
	}

	static String shownHtml(Activity activity) {
		ShadowWebView.LoadDataWithBaseURL data = shadowOf((WebView) activity.findViewById(R.id.webWordsCard)).getLastLoadDataWithBaseURL();
		return data == null ? null : data.data;
	}
}
