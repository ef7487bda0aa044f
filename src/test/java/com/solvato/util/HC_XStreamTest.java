/*
 * Round-trips a small Note through the save and load methods of an HC_XStream subclass whose
 * createAliases maps Note to the element name "note". The text mixes umlauts with XML-special
 * characters, so escaping and encoding errors would show in the comparison. The failure cases
 * expect null or false instead of exceptions.
 */
package com.solvato.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class HC_XStreamTest {

	static class Note {
		String text;
		int count;

		Note() {
		}

		Note(String text, int count) {
			this.text = text;
			this.count = count;
		}
	}

	static class NoteXStream extends HC_XStream {
		@Override
		protected void createAliases() {
			alias("note", Note.class);
		}
	}

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private final NoteXStream xstream = new NoteXStream();
	private final Note note = new Note("Grüße <&>", 3);

	private static void assertNote(Object loaded) {
		Note n = (Note) loaded;
		assertEquals("Grüße <&>", n.text);
		assertEquals(3, n.count);
	}

	@Test
	public void roundTrips() throws Exception {
		String xml = xstream.asXML(note);
		assertTrue(xml.startsWith("<note>"));
		assertNote(xstream.loadFromXML(xml));

		// f2 and f3 use matching writer and reader pairs; f4, f5 and f6 pair each writer with a
		// different reader, so their formats must be interchangeable.
		File f2 = tmp.newFile(), f3 = tmp.newFile(), f4 = tmp.newFile(), f5 = tmp.newFile(), f6 = tmp.newFile();
		assertTrue(xstream.saveAsXML2(f2, note));
		assertNote(xstream.loadFromFile2(f2));
		assertTrue(xstream.saveAsXML3(f3, note));
		assertNote(xstream.loadFromFile3(f3));
		assertTrue(xstream.saveAsXML4(f4, note));
		assertNote(xstream.loadFromXML(f4));
		assertTrue(xstream.saveToXML(f5, note));
		assertNote(xstream.loadFromFile3(f5));
		assertTrue(xstream.saveToXML(note, f6));
		assertNote(xstream.loadFromFile2(f6));
	}

	@Test
	public void brokenXmlAndMissingFilesGiveNull() {
		assertNull(xstream.loadFromXML("<note><text>"));
		File missing = new File(tmp.getRoot(), "missing.xml");
		assertNull(xstream.loadFromFile2(missing));
		assertNull(xstream.loadFromFile3(missing));
		assertNull(xstream.loadFromXML(missing));
		// Saving a null object must report false. The cast selects the (Object, File) overload,
		// since a bare null would fit both overloads and not compile.
		assertFalse(xstream.saveToXML((Object) null, missing));
	}

	@Test
	public void typesOutsideTheSubclassPackageAreNotLoaded() {
		// An element naming a class from org.junit.rules is not instantiated, so the load yields
		// null.
		assertNull(xstream.loadFromXML("<org.junit.rules.TemporaryFolder/>"));
	}
}
