/*
 * Checks how JExplainEntery splits an entry's text into phonetic symbol and explanation.
 */
package com.dradator.dict.reader;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JExplainEnteryTest {

	@Test
	public void bracketAfterTheFirstCharIsThePhoneticSymbol() {
		// A "*" then a bracket then a newline gives symbol and explanation.
		JExplainEntery entery = new JExplainEntery("jo", "*[joː]\nyes");
		assertEquals("jo", entery.getKeyWord());
		assertEquals("[joː]", entery.getPhonSym());
		assertEquals("yes", entery.getExplain());

		entery = new JExplainEntery("jo", "yes");
		assertEquals("", entery.getPhonSym());
		assertEquals("yes", entery.getExplain());

		// A bracket in the first position is not taken as the symbol.
		entery = new JExplainEntery("jo", "[joː] yes");
		assertEquals("", entery.getPhonSym());
		assertEquals("[joː] yes", entery.getExplain());

		entery = new JExplainEntery("jo", "*[joː]");
		assertEquals("[joː]", entery.getPhonSym());
		assertEquals("", entery.getExplain());

		// A closing bracket before the opening one gives no symbol.
		entery = new JExplainEntery("jo", "yes] [joː");
		assertEquals("", entery.getPhonSym());
		assertEquals("yes] [joː", entery.getExplain());
	}
}
