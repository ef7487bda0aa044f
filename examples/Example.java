/*
 * Everything is written under a new temporary directory: the archive named after the folder, an
 * "unzipped" subfolder and files.xml. After zipping, the code prints the archive size through
 * HC_Lang.formatBytes. After unzipping, it walks the new folder, keeps only regular files as
 * sorted paths relative to it, and saves that list through a FileListXStream. The XML is then
 * loaded back from disk and printed again, so the output shows what the file really holds.
 */
import com.solvato.util.HC_Lang;
import com.solvato.util.HC_XStream;
import com.solvato.util.HC_Zip;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Zips a folder, unzips the archive into a new folder, and keeps the names of the unzipped files as XML.
 * Usage: java -cp "target/classes:target/dependency/*" examples/Example.java FOLDER
 */
public class Example {

	/**
	 * The createAliases hook gives String elements the name "file" in the XML.
	 */
	static class FileListXStream extends HC_XStream {
		@Override
		protected void createAliases() {
			alias("file", String.class);
		}
	}

	public static void main(String[] args) throws Exception {
		File folder = new File(args[0]);
		File work = Files.createTempDirectory("example").toFile();
		File archive = new File(work, folder.getName() + ".zip");
		HC_Zip.zipArchiv(archive, folder);
		System.out.println(archive + ": " + HC_Lang.formatBytes(archive.length()));

		File unzipped = new File(work, "unzipped");
		HC_Zip.unzipArchive(archive, unzipped);
		ArrayList<String> names;
		// Closing the walk stream releases the directory handles it holds open.
		try (Stream<Path> paths = Files.walk(unzipped.toPath())) {
			names = paths.filter(Files::isRegularFile).map(p -> unzipped.toPath().relativize(p).toString())
					.sorted().collect(Collectors.toCollection(ArrayList::new));
		}

		FileListXStream xstream = new FileListXStream();
		File xml = new File(work, "files.xml");
		xstream.saveToXML(names, xml);
		System.out.println(xml + ":");
		System.out.println(xstream.asXML(xstream.loadFromXML(xml)));
	}
}
