/*
 * Shows a splash while a background thread prepares the dictionary through RawDictHelper, then on
 * the main thread builds a JDictReader from the returned base path and switches to the main
 * layout. A search looks up the exact typed headword, records a found word in the history through
 * sqliteLoader and renders its card as HTML in the WebView. The history buttons reload the history
 * list on each press and step nHisIndex through it. The new-words button adds curCard, the shown
 * card, then lists the book and clears curCard. showMain runs only after MSG_LOADED has set
 * dictReader, so no click can reach a null reader.
 */
package com.dradator.dict;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.dradator.dict.reader.JDictReader;
import com.dradator.dict.reader.JExplainEntery;
import com.dradator.word.history.JSQLiteLoader;
import com.dradator.word.history.JWordCard;
import com.dradator.word.history.JWordsList;

/**
 * The launcher activity: installs the bundled dictionary behind a splash, then looks words up,
 * keeps their history and the book of new words.
 */
public class JFantasyDictMain extends Activity implements View.OnClickListener {

	/**
	 * MSG_LOADING carries splash text and MSG_LOADED the dictionary base path; handleMessage
	 * treats any other code as loaded.
	 */
	private static final int MSG_LOADING = 1;
	private static final int MSG_LOADED  = 2;

	private JDictReader   dictReader;
	private JSQLiteLoader sqliteLoader;
	private final JWordsList listWords = new JWordsList();
	private JWordCard     curCard;
	// Position of the shown word in the history, newest first; -1 while none is shown.
	private int           nHisIndex = -1;

	/**
	 * Bound to the main looper, so messages posted by the install thread reach the views and
	 * dictReader on the UI thread.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == MSG_LOADING)
			{
				((TextView) findViewById(R.id.textViewDescription)).setText((String) msg.obj);
			}
			else
			{
				// The whole .idx is read here on the main thread before the main screen appears.
				dictReader = new JDictReader((String) msg.obj);
				showMain();
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The splash layout holds textViewDescription, which MSG_LOADING messages write to.
		setContentView(R.layout.initbackground);
		sqliteLoader = new JSQLiteLoader(this);
		new Thread() {
			@Override
			public void run() {
				RawDictHelper dictHelper = new RawDictHelper(JFantasyDictMain.this);
				// The path travels as msg.obj and is cast back to String in handleMessage.
				handler.obtainMessage(MSG_LOADED, dictHelper.getDictFile()).sendToTarget();
			}
		}.start();
	}

	@Override
	protected void onDestroy() {
		sqliteLoader.release();
		super.onDestroy();
	}

	/**
	 * Called from the install thread; the text shows on the splash.
	 */
	public void sendLoadingMessage(String szMessage) {
		// obtainMessage and sendToTarget hand the text to the main thread, so any thread may call
		// this.
		handler.obtainMessage(MSG_LOADING, szMessage).sendToTarget();
	}

	private void showMain() {
		setContentView(R.layout.main);
		// Listeners are attached only after the main layout is set, so none can fire during the
		// splash.
		for (int nId : new int[]{R.id.ButtonSearch, R.id.ButtonHisPrev, R.id.ButtonHisNext, R.id.BtnNewWords})
		{
			findViewById(nId).setOnClickListener(this);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId())
		{
		case R.id.ButtonSearch:
			searchWord();
			break;
		case R.id.ButtonHisPrev:
			// Adding 1 moves one step older, for example from index 0 to 1.
			showHistory(nHisIndex+1);
			break;
		case R.id.ButtonHisNext:
			showHistory(nHisIndex-1);
			break;
		case R.id.BtnNewWords:
			addNewWord();
			break;
		}
	}

	private void searchWord() {
		String szWord = ((EditText) findViewById(R.id.EditTextWord)).getText().toString();
		// An empty field only shows a toast; the card, curCard and nHisIndex stay unchanged.
		if (szWord.length() == 0)
		{
			Toast.makeText(this, R.string.edit_is_null, Toast.LENGTH_SHORT).show();
			return;
		}
		JExplainEntery entery = dictReader.lookup(szWord);
		// A miss blanks the card and clears curCard, records nothing and keeps nHisIndex.
		if (entery == null)
		{
			showCard(null);
			return;
		}
		JWordCard card = new JWordCard(entery);
		sqliteLoader.addHisWordCard(card);
		// The word just found is the newest history entry, so it sits at index 0.
		nHisIndex = 0;
		showCard(card);
	}

	// At either end of the history nothing changes.
	private void showHistory(int nIndex) {
		// The list is reloaded on each press, so it includes words searched since the last press.
		listWords.clear();
		sqliteLoader.fillHisWordsList(listWords);
		// With 3 entries, index 3 or -1 returns here and leaves nHisIndex and the card as they
		// were.
		if (nIndex < 0 || nIndex >= listWords.getList().size())
		{
			return;
		}
		nHisIndex = nIndex;
		JWordCard card = listWords.getList().get(nIndex);
		((EditText) findViewById(R.id.EditTextWord)).setText(card.getWordKey());
		showCard(card);
	}

	// Adds the shown word to the new words, then lists the book in place of the card.
	private void addNewWord() {
		// curCard is null after a miss or after the book was listed; then only the list is shown.
		if (curCard != null)
		{
			// This message stays when canAddNewWord refuses the word.
			int nMessage = R.string.add_new_word_hasappend;
			if (sqliteLoader.canAddNewWord(curCard.getWordKey()))
			{
				nMessage = sqliteLoader.addNewWordCard(curCard) ? R.string.add_new_word_success : R.string.add_new_word_failed;
			}
			Toast.makeText(this, nMessage, Toast.LENGTH_SHORT).show();
		}
		listWords.clear();
		sqliteLoader.fillNewWordsList(listWords);
		StringBuilder szHtml = new StringBuilder("<h3>"+getString(R.string.new_words_content)+"</h3>");
		for (JWordCard card : listWords.getList())
		{
			szHtml.append(getCardHtml(card));
		}
		showHtml(szHtml.toString());
		// The book now replaces the card, so pressing again lists the book without adding
		// anything.
		curCard = null;
	}

	private void showCard(JWordCard card) {
		// A null card loads an empty page.
		showHtml(card == null ? "" : getCardHtml(card));
		curCard = card;
	}

	private static String getCardHtml(JWordCard card) {
		// For example, "<p><b>moien</b> [ˈmɔɪ̯ən]<br/>hello</p>".
		return "<p><b>"+card.getWordKey()+"</b> "+card.getWordPhonSym()+"<br/>"+card.getWordContent()+"</p>";
	}

	private void showHtml(String szHtml) {
		((WebView) findViewById(R.id.webWordsCard)).loadDataWithBaseURL(null, szHtml, "text/html", "utf-8", null);
	}
}
