/*
 * Drives the whole app under Robolectric through the host's helpers. start runs the main looper
 * until the main screen shows, search types a word and presses the search button, press clicks a
 * view and idles the looper, and shownHtml reads the WebView's last load. The tests check the
 * install copy, searching, history stepping across a restart, a database that cannot open, and the
 * new-words book. Each test starts its own activity, and the restart in the history test shows
 * that the history outlives the destroyed activity.
 */
package com.dradator.dict;

import static com.dradator.dict.JFantasyDictHost.press;
import static com.dradator.dict.JFantasyDictHost.search;
import static com.dradator.dict.JFantasyDictHost.shownHtml;
import static com.dradator.dict.JFantasyDictHost.start;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Environment;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class JFantasyDictMainTest {

	/**
	 * Expected cards in getCardHtml's format for two headwords of the bundled dictionary.
	 */
	private static final String MOIEN = "<p><b>moien</b> [ˈmɔɪ̯ən]<br/>hello</p>";
	private static final String HAUS  = "<p><b>Haus</b> [hæːʊ̯s]<br/>house</p>";

	@Test
	public void startInstallsDictionaryThenShowsMain() throws Exception {
		Activity activity = start(false).get();
		assertTrue(activity.findViewById(R.id.webWordsCard).isShown());
		// The install writes the dictionary under the external storage directory with this base
		// path.
		String szBase = Environment.getExternalStorageDirectory() + "/dict_ltz/dict_ltz";
		// The .ifo and .idx each match one asset, while .dict.dz must equal two asset parts joined
		// in order.
		assertArrayEquals(asset(activity, "ltz_ifo_00"), read(szBase + ".ifo"));
		assertArrayEquals(asset(activity, "ltz_idx_00"), read(szBase + ".idx"));
		ByteArrayOutputStream dictDz = new ByteArrayOutputStream();
		dictDz.write(asset(activity, "ltz_dict_00"));
		dictDz.write(asset(activity, "ltz_dict_01"));
		assertArrayEquals(dictDz.toByteArray(), read(szBase + ".dict.dz"));
		// The .yaidx file is created but left empty.
		assertEquals(0, read(szBase + ".yaidx").length);
	}

	@Test
	public void searchShowsTheWordsCard() throws Exception {
		Activity activity = start(false).get();
		search(activity, "moien");
		assertEquals(MOIEN, shownHtml(activity));
		search(activity, "Haus");
		assertEquals(HAUS, shownHtml(activity));
		// An empty search only toasts; the previous card stays shown.
		search(activity, "");
		assertEquals(activity.getString(R.string.edit_is_null), ShadowToast.getTextOfLatestToast());
		assertEquals(HAUS, shownHtml(activity));
		// Lookup matches headwords exactly, so a near miss blanks the card.
		search(activity, "Hauss");
		assertEquals("", shownHtml(activity));
	}

	@Test
	public void historyButtonsStepThroughFoundWordsAfterRestart() throws Exception {
		ActivityController<JFantasyDictMain> controller = start(false);
		Activity activity = controller.get();
		search(activity, "moien");
		// A word that is not found is not recorded, leaving the history merci, Haus, moien, newest
		// first.
		search(activity, "nothing");
		search(activity, "Haus");
		search(activity, "merci");
		// The last search set the index to 0, so Prev moves to 1, which is Haus.
		press(activity, R.id.ButtonHisPrev);
		assertShown(activity, "Haus");
		press(activity, R.id.ButtonHisPrev);
		assertShown(activity, "moien");
		// At index 2 the next step would be 3, equal to the size, so moien stays shown.
		press(activity, R.id.ButtonHisPrev);
		assertShown(activity, "moien");
		press(activity, R.id.ButtonHisNext);
		assertShown(activity, "Haus");
		// Destroying releases the loader; the new activity starts with nHisIndex at -1.
		controller.pause().stop().destroy();

		activity = start(false).get();
		// From -1, Next asks for -2, so nothing is loaded and the WebView has no load at all.
		press(activity, R.id.ButtonHisNext);
		assertNull(shownHtml(activity));
		// From -1, Prev asks for 0, the newest word of the earlier run.
		press(activity, R.id.ButtonHisPrev);
		assertShown(activity, "merci");
		press(activity, R.id.ButtonHisPrev);
		assertShown(activity, "Haus");
	}

	@Test
	public void historyButtonsKeepTheCardWhenTheDatabaseCannotOpen() throws Exception {
		// A plain file where the database's folder goes makes its open fail.
		new File(Environment.getExternalStorageDirectory(), "FantasyDict").createNewFile();
		// Searching needs only the dictionary files, so the card still appears.
		Activity activity = start(false).get();
		search(activity, "moien");
		press(activity, R.id.ButtonHisPrev);
		// Prev changes nothing, so the search's card remains.
		assertEquals(MOIEN, shownHtml(activity));
	}

	@Test
	public void newWordsButtonAddsTheShownWordOnceAndListsTheBook() throws Exception {
		Activity activity = start(false).get();
		search(activity, "moien");
		press(activity, R.id.BtnNewWords);
		assertEquals(activity.getString(R.string.add_new_word_success), ShadowToast.getTextOfLatestToast());
		search(activity, "Haus");
		press(activity, R.id.BtnNewWords);
		assertEquals(activity.getString(R.string.add_new_word_success), ShadowToast.getTextOfLatestToast());
		search(activity, "moien");
		press(activity, R.id.BtnNewWords);
		assertEquals(activity.getString(R.string.add_new_word_hasappend), ShadowToast.getTextOfLatestToast());
		// The book lists Haus before moien, in the order fillNewWordsList returns them.
		assertEquals("<h3>New words</h3>" + HAUS + MOIEN, shownHtml(activity));
	}

	private static void assertShown(Activity activity, String szWord) {
		assertEquals(szWord, ((EditText) activity.findViewById(R.id.EditTextWord)).getText().toString());
		// Only the opening tag and headword are compared, so each word's phonetics and meaning
		// need not be spelled out.
		assertTrue(shownHtml(activity).startsWith("<p><b>" + szWord + "</b>"));
	}

	private static byte[] asset(Activity activity, String szName) throws IOException {
		return activity.getAssets().open(szName).readAllBytes();
	}

	private static byte[] read(String szFile) throws IOException {
		return Files.readAllBytes(new File(szFile).toPath());
	}
}
