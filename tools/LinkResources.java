/*
 * Works in three steps that share one aapt argument list. First, each AAR path in the
 * pathSeparator-joined list is unpacked, which adds its res folder as another -S source and its
 * manifest package to the extra packages. Then aapt runs once and writes every R.java under
 * generated-sources/r. Finally the app's R.java is cut up by regex, and each wanted inner class is
 * copied into a class of its own in package res. If aapt fails, an exception stops the build
 * before any res class is written.
 */
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Build step, run by Maven in generate-sources from the project's root: unpacks each AAR listed in
 * target/aars.txt (its classes into target/classes, the rest under target/aars), links the app's res
 * and every AAR's res with Debian's aapt into R for each package and into target/resources.ap_, and
 * writes the app R's drawable, layout, menu, string and id classes as res.DrawableRes, LayoutRes,
 * MenuRes, StringRes and ViewIds.
 */
public class LinkResources {
    public static void main(String[] args) throws Exception {
        Path target = Path.of("target");
        Path generated = target.resolve("generated-sources/r");
        // -m makes aapt create package folders under the -J folder; --auto-add-overlay lets the
        // later -S folders add resources that the first folder doesn't declare.
        List<String> aapt = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", "src/main/AndroidManifest.xml", "-I", "/usr/share/android-framework-res/framework-res.apk",
                "-J", generated.toString(), "-F", target.resolve("resources.ap_").toString(), "-S", "src/main/res"));
        List<String> packages = new ArrayList<>();
        // trim drops the file's trailing newline. An empty file yields one empty path, and
        // FileInputStream then throws.
        for (String aar : Files.readString(target.resolve("aars.txt")).trim().split(File.pathSeparator)) {
            Path dir = target.resolve("aars").resolve(Path.of(aar).getFileName().toString());
            unzip(new FileInputStream(aar), dir);
            if (Files.exists(dir.resolve("classes.jar"))) {
                unzip(new FileInputStream(dir.resolve("classes.jar").toFile()), target.resolve("classes"));
            }
            if (Files.isDirectory(dir.resolve("res"))) {
                aapt.addAll(List.of("-S", dir.resolve("res").toString()));
            }
            // Takes the first package attribute in the manifest; a manifest without one gives that
            // library no R class.
            Matcher manifest = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(dir.resolve("AndroidManifest.xml")));
            if (manifest.find()) {
                packages.add(manifest.group(1));
            }
        }
        // aapt writes an R.java for each colon-joined package, holding the same ids as the app's
        // R.
        aapt.addAll(List.of("--extra-packages", String.join(":", packages)));
        Files.createDirectories(generated);
        if (new ProcessBuilder(aapt).inheritIO().start().waitFor() != 0) {
            throw new IllegalStateException("aapt failed");
        }
        // Only the app's R is split; the libraries' R classes stay as aapt wrote them.
        String r = Files.readString(generated.resolve("com/daltevel/basketball/wallpapers/hd/backgrounds/R.java"));
        Map<String, String> names = Map.of("drawable", "DrawableRes", "layout", "LayoutRes", "menu", "MenuRes",
                "string", "StringRes", "id", "ViewIds");
        Files.createDirectories(generated.resolve("res"));
        // Matches lazily up to a newline followed by four spaces and a brace, which is the end of
        // an inner class one level deep as aapt lays it out. Group 1 is the inner class's name,
        // such as drawable, and group 2 is its body.
        Matcher inner = Pattern.compile("public static final class (\\w+) \\{(.*?)\\n    }", Pattern.DOTALL).matcher(r);
        while (inner.find()) {
            // Inner classes missing from names get null and are skipped.
            String name = names.get(inner.group(1));
            if (name != null) {
                Files.writeString(generated.resolve("res/" + name + ".java"),
                        "package res;\n\npublic final class " + name + " {" + inner.group(2) + "\n}\n");
            }
        }
    }

    private static void unzip(InputStream in, Path dir) throws Exception {
        // Closing the ZipInputStream also closes the stream passed in.
        try (ZipInputStream zip = new ZipInputStream(in)) {
            for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                Path out = dir.resolve(entry.getName());
                // Directory entries are skipped; the createDirectories call below makes each
                // file's parent folders instead.
                if (entry.isDirectory()) {
                    continue;
                }
                Files.createDirectories(out.getParent());
                // Copying from zip reads only the current entry; REPLACE_EXISTING lets a rerun
                // overwrite earlier output.
                Files.copy(zip, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }
}
