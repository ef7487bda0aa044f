/*
 * Base for XStream serializers that load objects from XML files or strings and save them back;
 * subclasses register their aliases in createAliases, which the constructor calls. Most load and
 * save methods catch exceptions, log them as warnings and return null or false instead of
 * throwing. The variants differ in how text reaches XStream: whole strings through
 * FileOperations_HC, raw file streams, a FileWriter in the platform charset, or an explicit UTF-8
 * writer.
 */
package com.solvato.util;

import com.bley.java.io.FileOperations_HC;
import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.converters.reflection.PureJavaReflectionProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class HC_XStream extends XStream {

	protected static Logger logger = Logger.getLogger(XStream.class.getName());

	protected HC_XStream() {
		super(new PureJavaReflectionProvider());
		// Besides XStream's default types, reads only the types in the subclass's package and below.
		this.allowTypesByWildcard(new String[] { getClass().getName().replaceFirst("\\.?[^.]*$", ".**") });
		// This runs inside the superclass constructor, before the subclass's own fields are
		// initialized, so createAliases must not rely on them.
		createAliases();
	}
		
	protected abstract void createAliases();

	public Object loadFromFile2(File file) {
		try {
			String xml = FileOperations_HC.readTextFromFile(file);
			// A null text from the file helper means nothing could be read and is passed on as
			// null.
			if (xml == null)
				return null;
			return loadFromXML(xml);
		} catch (Exception e) {
			logger.log(Level.WARNING, "", e);
		}
		return null;
	}

	public Object loadFromXML(String xml) {
		Object obj = null;
		try {
			obj = fromXML(xml);
		} catch (Exception e) {
			logger.log(Level.WARNING, "", e);
		}
		return obj;
	}

	@Override
	public Object fromXML(String xml) {
		Object obj = null;
		try {
			obj = super.fromXML(xml);
		} catch (Exception e) {
			logger.log(Level.WARNING, "", e);
		}
		return obj;
	}

	public Object loadFromFile3(File file) {
		try (FileInputStream fin = new FileInputStream(file)) {
			return fromXML(fin);
		} catch (Exception e) {
			logger.log(Level.WARNING, "", e);
		}
		return null;
	}

	public Object loadFromXML(File xmlFile) {
		Object obj = null;
		FileInputStream inputStream = null;

		try {
			inputStream = new FileInputStream(xmlFile);
			obj = fromXML(inputStream);
		} catch (Exception e) {
			logger.log(Level.WARNING, "", e);
		} finally {
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (IOException e) {
					logger.log(Level.WARNING, "", e);
				}
			}
		}
		return obj;
	}

	public boolean saveAsXML2(File file, Object object) {
		try {
			return FileOperations_HC.saveText(file, asXML(object));
		} catch (Exception e) {
			logger.log(Level.WARNING, "", e);
			return false;
		}
	}

	public String asXML(Object obj) {
		return toXML(obj);
	}

	public boolean saveAsXML3(File file, Object object) {
		try (FileOutputStream fout = new FileOutputStream(file)) {
			this.toXML(object, fout);
			return true;
		} catch (Exception e) {
			logger.log(Level.WARNING, "", e);
		}
		return false;
	}

	public boolean saveAsXML4(File file, Object object) {
		// FileWriter encodes with the platform default charset, unlike the UTF-8 writer in
		// saveToXML(Object, File).
		try (FileWriter fw = new FileWriter(file)) {
			this.toXML(object, fw);
			return true;
		} catch (Exception e) {
			logger.log(Level.WARNING, "", e);
		}
		return false;
	}

	public boolean saveToXML(File file, Object object) {
		try {
			return FileOperations_HC.saveText(file, this.asXML(object));
		} catch (Exception e) {
			logger.log(Level.WARNING, "", e);
			return false;
		}
	}

	public boolean saveToXML(Object obj, File file) {
		boolean succ = false;
		// Null arguments return false before any file is opened or truncated.
		if (obj == null) {
			return false;
		}
		if (file == null) {
			return false;
		}
		FileOutputStream fw = null;
		Writer writer = null;
		try {
			fw = new FileOutputStream(file);
			writer = new OutputStreamWriter(fw, "UTF-8");
			this.toXML(obj, writer);
			succ = true;
		} catch (IOException e) {
			logger.log(Level.WARNING, "", e);
			succ = false;
		} finally {
			if (fw != null) {
				try {
					fw.close();
				} catch (IOException e) {
					logger.log(Level.WARNING, "", e);
				}
			}
			if (writer != null) {
				try {
					writer.close();
				} catch (IOException e) {
					logger.log(Level.WARNING, "", e);
				}
			}
		}
		return succ;
	}

}
