/*
 * Runs the Android resource steps of the build from the command line, and main sends the work to
 * unpack or app. unpack goes through the AARs in sorted order. It merges their class jars into one
 * directory, copies their resources and manifests aside, and writes packages.txt with the name and
 * R package of each AAR whose R.txt is not empty. app reads that list and compiles each resource
 * directory with aapt2. It builds a stable-ids file from the committed R classes, links everything
 * into resources.ap_, and copies only the library R classes out of the generated tree. It then
 * checks the linked ids against the committed ids and against every R reference in the staged
 * sources. External tools run through run, which calls fail on a non-zero exit, so a failing step
 * ends the process before any later step writes files.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * The Android part of the Maven build, JDK only (run as {@code java AndroidRes.java MODE ...}).
 *
 * <ul>
 * <li>{@code unpack <aar-dir> <classes-out> <aars-out>}: merges each AAR's classes.jar and libs/*.jar
 *     into classes-out, unpacks res/, AndroidManifest.xml and R.txt to aars-out/NAME, writes
 *     aars-out/packages.txt (the R package of each AAR that has resources).</li>
 * <li>{@code app <root> <target> <aars> <android-jar> <source roots...>}: stages the sources that are
 *     in the build (all but build-tools/left-out.txt) in target/app-src, links src/main/res, every AAR's
 *     res and stubs/NAME/res with aapt2 into target/android/resources.ap_ at the ids of the committed R
 *     classes, writes the R classes of the library packages, checks the ids, and writes Robolectric's
 *     test_config.properties.</li>
 * </ul>
 */
public class AndroidRes {
    /**
     * Package of the app's own R classes. It is the --custom-package for linking, the prefix of
     * every stable id and the Robolectric custom package, and it is taken out of the extra
     * packages.
     */
    static final String APP_PACKAGE = "com.jalrinor.fire";
    /**
     * committedIds reads these two R sources in this order. Their two packages are the ones
     * removed from the extra packages, so step 4 never overwrites them.
     */
    static final List<String> COMMITTED_R = List.of(
            "src/main/java/com/jalrinor/fire/R.java",
            "src/main/java/com/jalrinor/fire/customerservice/im/R.java");

    public static void main(String[] args) throws Exception {
        // Argument positions are fixed. For app, everything from index 5 on is a source root, so
        // `app r t a j src/main/java` gives the one root src/main/java.
        switch (args[0]) {
            case "unpack" -> unpack(Path.of(args[1]), Path.of(args[2]), Path.of(args[3]));
            case "app" -> app(Path.of(args[1]), Path.of(args[2]), Path.of(args[3]), Path.of(args[4]),
                    Arrays.asList(args).subList(5, args.length));
            default -> throw new IllegalArgumentException("unknown mode " + args[0]);
        }
    }

    // ---- unpack ----

    static void unpack(Path aarDir, Path classesOut, Path aarsOut) throws IOException {
        Files.createDirectories(classesOut);
        Files.createDirectories(aarsOut);
        List<String> packages = new ArrayList<>();
        List<Path> aars;
        try (Stream<Path> s = Files.list(aarDir)) {
            // Sorting fixes the merge order. When two jars hold the same class path, the later
            // AAR's copy overwrites the earlier one in classesOut, and packages.txt lists the AARs
            // in the same order.
            aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
        for (Path aar : aars) {
            // Only a trailing .aar is stripped, so lib-1.0.aar becomes the folder aarsOut/lib-1.0.
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path out = aarsOut.resolve(name);
            String manifest = null;
            boolean hasR = false;
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String n = e.getName();
                    if (e.isDirectory()) continue;
                    // classes.jar and every jar under libs/ are streamed straight from the AAR
                    // into the same classes tree, without being written to disk first.
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        mergeJar(zip.getInputStream(e), classesOut);
                    } else if (n.startsWith("res/") || n.equals("R.txt") || n.equals("AndroidManifest.xml")) {
                        // Entries keep their zip layout, so res/values/values.xml lands at
                        // aarsOut/NAME/res/values/values.xml, which is where app later looks for
                        // NAME/res.
                        Path dest = out.resolve(n);
                        Files.createDirectories(dest.getParent());
                        try (InputStream in = zip.getInputStream(e)) {
                            byte[] data = in.readAllBytes();
                            Files.write(dest, data);
                            if (n.equals("AndroidManifest.xml")) manifest = new String(data, StandardCharsets.UTF_8);
                            // An empty R.txt counts as having no resources, so that AAR gets no
                            // packages.txt line even when it has a manifest.
                            if (n.equals("R.txt")) hasR = data.length > 0;
                        }
                    }
                }
            }
            // The package is the first package="..." attribute in the manifest text. For example,
            // lib-1.0.aar with package="com.example.lib" gives the line `lib-1.0 com.example.lib`.
            if (manifest != null && hasR) {
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(manifest);
                if (m.find()) packages.add(name + " " + m.group(1));
            }
        }
        // The file is written even when no AAR qualifies, so app can always read it.
        Files.write(aarsOut.resolve("packages.txt"), packages);
    }

    /**
     * Extracts one jar stream into classesOut. Directories, module-info.class and most META-INF
     * entries are dropped. A later write to the same path replaces the earlier one.
     */
    static void mergeJar(InputStream jar, Path classesOut) throws IOException {
        ZipInputStream in = new ZipInputStream(jar);
        for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
            String n = e.getName();
            // Kotlin finds top-level functions through META-INF/*.kotlin_module
            boolean meta = n.startsWith("META-INF/") && !n.endsWith(".kotlin_module") && !n.startsWith("META-INF/services/");
            // module-info.class is skipped wherever it sits, so the merged directory never carries
            // a module descriptor from any jar.
            if (e.isDirectory() || meta || n.endsWith("module-info.class")) continue;
            Path dest = classesOut.resolve(n);
            Files.createDirectories(dest.getParent());
            Files.write(dest, in.readAllBytes());
        }
    }

    // ---- app ----

    static void app(Path root, Path target, Path aars, Path androidJar, List<String> sourceRoots) throws Exception {
        // Sources are staged first, so step 5 scans exactly the files that are in the build.
        stageSources(root, target.resolve("app-src"), sourceRoots);
        Path work = target.resolve("android");
        Files.createDirectories(work);

        // 1. compile every res dir (AARs first, stand-ins, the app last so that it wins)
        List<Path> flats = new ArrayList<>();
        // Collects every R package to link: one per packages.txt line, then each package listed in
        // a stub's res-package.txt.
        List<String> packages = new ArrayList<>();
        // Each line is `NAME PACKAGE`. The package is recorded even when NAME/res is absent.
        for (String line : Files.readAllLines(aars.resolve("packages.txt"))) {
            String[] p = line.split(" ");
            packages.add(p[1]);
            Path res = aars.resolve(p[0]).resolve("res");
            // AAR resources use cached = true, so an existing aar-NAME.zip is returned without
            // running aapt2. Stubs and the app are compiled again on every run.
            if (Files.isDirectory(res)) flats.add(compile(res, work.resolve("aar-" + p[0] + ".zip"), true));
        }
        Path stubs = root.resolve("stubs");
        if (Files.isDirectory(stubs)) {
            try (Stream<Path> s = Files.list(stubs)) {
                // Sorting gives a fixed stub order, and so a fixed overlay order among stubs.
                for (Path stub : s.sorted().collect(Collectors.toList())) {
                    Path res = stub.resolve("res");
                    if (Files.isDirectory(res)) flats.add(compile(res, work.resolve("stub-" + stub.getFileName() + ".zip"), false));
                    Path pkg = stub.resolve("res-package.txt");
                    // Blank lines and lines starting with # are ignored, so a file holding `#
                    // note` and `com.example.stub` adds only com.example.stub.
                    if (Files.exists(pkg)) packages.addAll(Files.readAllLines(pkg).stream().map(String::trim)
                            .filter(l -> !l.isEmpty() && !l.startsWith("#")).collect(Collectors.toList()));
                }
            }
        }
        Path appRes = root.resolve("src/main/res");
        if (Files.isDirectory(appRes)) flats.add(compile(appRes, work.resolve("app.zip"), false));

        // 2. stable ids from the committed R classes
        Map<String, Integer> committed = committedIds(root);
        Map<String, String> dotted = dottedNames(root);
        List<String> ids = new ArrayList<>();
        // Each committed id becomes a line `PACKAGE:type/name = 0xID`. dottedNames turns the field
        // name back into the resource name, so style/Theme_X at 0x7f100001 gives `:style/Theme.X =
        // 0x7f100001`. Fields with no dotted source keep their R name.
        committed.forEach((k, v) -> ids.add(APP_PACKAGE + ":" + dotted.getOrDefault(k, k) + " = 0x" + Integer.toHexString(v)));
        // Sorting keeps the file byte-identical between runs with the same inputs.
        Collections.sort(ids);
        Path stableIds = work.resolve("stable-ids.txt");
        Files.write(stableIds, ids);

        // 3. link
        Path gen = work.resolve("r-gen");
        // r-gen is wiped before linking, so R files of packages that are no longer linked cannot
        // be picked up in step 4.
        deleteTree(gen);
        Files.createDirectories(gen);
        Path apk = work.resolve("resources.ap_");
        List<String> cmd = new ArrayList<>(List.of("aapt2", "link", "-o", apk.toString(), "-I", androidJar.toString(),
                "--manifest", root.resolve("src/main/AndroidManifest.xml").toString(), "--auto-add-overlay",
                "--no-version-vectors", "--warn-manifest-validation", "--java", gen.toString(), "--stable-ids", stableIds.toString(),
                "--custom-package", APP_PACKAGE));
        LinkedHashSet<String> extra = new LinkedHashSet<>(packages);
        // Both committed packages are removed, so aapt2 writes no R for them that step 4 could
        // copy. The set has already dropped duplicates while keeping first-seen order.
        extra.remove(APP_PACKAGE);
        extra.remove(APP_PACKAGE + ".customerservice.im");
        if (!extra.isEmpty()) {
            cmd.add("--extra-packages");
            // aapt2 takes all extra packages as one colon-joined argument, for example
            // `com.a:com.b`.
            cmd.add(String.join(":", extra));
        }
        Path assets = root.resolve("src/main/assets");
        if (Files.isDirectory(assets)) {
            cmd.add("-A");
            cmd.add(assets.toString());
        }
        for (Path f : flats) {
            cmd.add("-R");
            cmd.add(f.toString());
        }
        run(cmd);

        // 4. keep the generated R of the library packages only; the app's own R classes are committed
        Path rOut = target.resolve("generated-sources/android-r");
        Files.createDirectories(rOut);
        Set<Path> kept = new HashSet<>();
        for (String pkg : extra) {
            Path rel = Path.of(pkg.replace('.', '/'), "R.java");
            Path src = gen.resolve(rel);
            if (!Files.exists(src)) continue;
            Path dest = rOut.resolve(rel);
            kept.add(dest);
            byte[] data = Files.readAllBytes(src);
            // A file is rewritten only when its bytes differ, so unchanged R classes keep their
            // modification time.
            if (!Files.exists(dest) || !Arrays.equals(Files.readAllBytes(dest), data)) {
                Files.createDirectories(dest.getParent());
                Files.write(dest, data);
            }
        }
        // Any file in rOut not produced in this run is deleted, so the R class of a package that
        // dropped out does not linger. Empty folders stay.
        try (Stream<Path> s = Files.walk(rOut)) {
            for (Path p : s.filter(Files::isRegularFile).collect(Collectors.toList())) if (!kept.contains(p)) Files.delete(p);
        }

        // 5. check: committed ids where they were, every name the compiled code uses present
        Map<String, Integer> linked = linkedIds(apk);
        List<String> moved = new ArrayList<>();
        committed.forEach((k, v) -> {
            Integer now = linked.get(k);
            // Only names present in both maps are compared. For example, 0x7f0a0001 linked as
            // 0x7f0a0002 is reported as `(0x7f0a0001 -> 0x7f0a0002)`. A committed name absent from
            // the apk is caught below only if code uses it.
            if (now != null && !now.equals(v)) moved.add(k + " (0x" + Integer.toHexString(v) + " -> 0x" + Integer.toHexString(now) + ")");
        });
        Set<String> missing = new TreeSet<>();
        // Matches R.type.name with an optional lowercase-led dotted qualifier, so
        // `com.example.R.string.ok` gives group 1 `com.example.`. The lookbehind stops a match
        // inside a longer name such as MyR.id.x. styleable is not in the type list, so R.styleable
        // uses are never checked.
        Pattern use = Pattern.compile("(?<![\\w.])((?:[a-z_]\\w*\\.)*)R\\.(anim|animator|array|attr|bool|color|dimen|drawable|font|id|integer|layout|menu|mipmap|navigation|plurals|raw|string|style|xml)\\.(\\w+)");
        try (Stream<Path> s = Files.walk(target.resolve("app-src"))) {
            for (Path p : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                Matcher m = use.matcher(Files.readString(p));
                while (m.find()) {
                    // android.R refers to framework resources rather than those linked here, so it
                    // is skipped. Any other qualifier is checked as if unqualified.
                    if (m.group(1).equals("android.")) continue;
                    String key = m.group(2) + "/" + m.group(3);
                    // Keys use the same form as linkedIds. R.style.Theme_X is looked up as
                    // style/Theme_X, which is what the dump's style/Theme.X becomes once dots turn
                    // into underscores.
                    if (!linked.containsKey(key)) missing.add(key + " (" + target.resolve("app-src").relativize(p) + ")");
                }
            }
        }
        // fail exits at once, so when both checks fail only the moved ids are reported.
        if (!moved.isEmpty()) fail("committed R ids moved in the apk: " + moved);
        if (!missing.isEmpty()) fail("resources the code uses are missing from the apk:\n  " + String.join("\n  ", missing));

        // 6. Robolectric's view of the app
        Path cfg = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        Files.writeString(cfg, "android_resource_apk=" + apk.toAbsolutePath() + "\n"
                + "android_merged_manifest=" + root.resolve("src/main/AndroidManifest.xml").toAbsolutePath() + "\n"
                + "android_custom_package=" + APP_PACKAGE + "\n");
    }

    /** Copies the source roots into out, leaving out what build-tools/left-out.txt names (a path or a folder/ prefix). */
    static void stageSources(Path root, Path out, List<String> roots) throws IOException {
        List<String> leftOut = new ArrayList<>();
        Path list = root.resolve("build-tools/left-out.txt");
        if (Files.exists(list)) {
            for (String l : Files.readAllLines(list)) {
                // Anything after # is dropped, so `src/main/java/a/B.java  # old` leaves out just
                // that file.
                l = l.replaceAll("#.*", "").trim();
                if (!l.isEmpty()) leftOut.add(l);
            }
        }
        Set<Path> written = new HashSet<>();
        for (String r : roots) {
            Path dir = root.resolve(r);
            if (!Files.isDirectory(dir)) continue;
            try (Stream<Path> s = Files.walk(dir)) {
                for (Path p : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                    String name = p.toString();
                    if (!name.endsWith(".java") && !name.endsWith(".kt")) continue;
                    // Paths are compared root-relative with forward slashes, so the list entries
                    // match on Windows too.
                    String rel = root.relativize(p).toString().replace('\\', '/');
                    // An entry ending in / leaves out everything under that prefix, and any other
                    // entry must equal the whole path. `src/main/java/x/` drops
                    // src/main/java/x/A.java, while `src/main/java/x` matches no file.
                    if (leftOut.stream().anyMatch(l -> l.endsWith("/") ? rel.startsWith(l) : rel.equals(l))) continue;
                    // The destination is relative to its own source root, so the same relative
                    // path in two roots maps to one file, and the later root's bytes win.
                    Path dest = out.resolve(dir.relativize(p));
                    written.add(dest);
                    byte[] data = Files.readAllBytes(p);
                    // Identical files are left untouched, which keeps their modification time.
                    if (Files.exists(dest) && Arrays.equals(Files.readAllBytes(dest), data)) continue;
                    Files.createDirectories(dest.getParent());
                    Files.write(dest, data);
                }
            }
        }
        if (Files.isDirectory(out)) {
            try (Stream<Path> s = Files.walk(out)) {
                // Staged files that no root produced in this run are deleted, so removed or
                // left-out sources leave app-src.
                for (Path p : s.filter(Files::isRegularFile).collect(Collectors.toList())) if (!written.contains(p)) Files.delete(p);
            }
        }
    }

    /**
     * Compiles a whole res directory into one zip of flat files. When it is not cached, the old
     * zip is deleted before aapt2 runs.
     */
    static Path compile(Path res, Path zip, boolean cached) throws Exception {
        if (cached && Files.exists(zip)) return zip;
        Files.deleteIfExists(zip);
        run(List.of("aapt2", "compile", "--dir", res.toString(), "-o", zip.toString()));
        return zip;
    }

    /** R field names stand for resource names with dots (Theme_X for Theme.X): type/field -> type/name. */
    static Map<String, String> dottedNames(Path root) throws IOException {
        Map<String, String> names = new HashMap<>();
        // Captures the tag and any name with at least one dot, so `<style name="Theme.X">` gives
        // style and Theme.X. An <item> tag is filed under style.
        Pattern item = Pattern.compile("<(\\w+)[^>]*\\sname=\"([\\w]+\\.[\\w.]+)\"");
        List<Path> dirs = new ArrayList<>(List.of(root.resolve("src/main/res")));
        if (Files.isDirectory(root.resolve("stubs"))) {
            try (Stream<Path> s = Files.list(root.resolve("stubs"))) {
                s.map(p -> p.resolve("res")).forEach(dirs::add);
            }
        }
        for (Path dir : dirs) {
            if (!Files.isDirectory(dir)) continue;
            try (Stream<Path> s = Files.walk(dir)) {
                // Only files whose parent folder name starts with values (values, values-night and
                // so on) are read. The same name found in several of them maps to the same value.
                for (Path p : s.filter(f -> f.getParent().getFileName().toString().startsWith("values")).collect(Collectors.toList())) {
                    Matcher m = item.matcher(Files.readString(p));
                    while (m.find()) {
                        String type = m.group(1).equals("item") ? "style" : m.group(1);
                        // The key is the R field form and the value is the resource form, for
                        // example style/Theme_X -> style/Theme.X.
                        names.put(type + "/" + m.group(2).replace('.', '_'), type + "/" + m.group(2));
                    }
                }
            }
        }
        return names;
    }

    /** type/name -> id of both committed R classes; a name at two values fails the build. */
    static Map<String, Integer> committedIds(Path root) throws IOException {
        Map<String, Integer> ids = new TreeMap<>();
        Pattern cls = Pattern.compile("static final class (\\w+)");
        Pattern field = Pattern.compile("static final int (\\w+)\\s*=\\s*(0x[0-9a-fA-F]+|\\d+)\\s*;");
        for (String file : COMMITTED_R) {
            // type tracks the last `static final class` seen, so each field is filed under the
            // nested class above it. Fields before any class line are ignored.
            String type = null;
            for (String line : Files.readAllLines(root.resolve(file))) {
                Matcher c = cls.matcher(line);
                if (c.find()) type = c.group(1);
                Matcher f = field.matcher(line);
                // Fields under styleable are skipped, so they get no stable ids and are not
                // compared.
                if (f.find() && type != null && !type.equals("styleable")) {
                    String v = f.group(2);
                    // The value is parsed as a long and then narrowed to int, so hex ids at or
                    // above 0x80000000 keep their bits. 0x7f010000 becomes 2130771968, and decimal
                    // values are read as they are.
                    int id = v.startsWith("0x") ? (int) Long.parseLong(v.substring(2), 16) : (int) Long.parseLong(v);
                    Integer old = ids.put(type + "/" + f.group(1), id);
                    // The same type/name in both files must hold the same id. A repeat with an
                    // equal value passes.
                    if (old != null && old != id) fail("committed R classes disagree on " + type + "/" + f.group(1));
                }
            }
        }
        return ids;
    }

    static Map<String, Integer> linkedIds(Path apk) throws Exception {
        Map<String, Integer> ids = new HashMap<>();
        // Matches dump lines such as `resource 0x7f010000 anim/fade`, with an optional package
        // prefix. The name may hold dots, dashes and $.
        Pattern p = Pattern.compile("resource 0x([0-9a-f]{8}) (?:[\\w.]+:)?(\\w+)/([\\w.$-]+)");
        for (String line : output(List.of("aapt2", "dump", "resources", apk.toString())).split("\n")) {
            Matcher m = p.matcher(line.trim());
            // Dots become underscores, so dumped names line up with the R field names that
            // committedIds and the source scan use.
            if (m.find()) ids.put(m.group(2) + "/" + m.group(3).replace('.', '_'), (int) Long.parseLong(m.group(1), 16));
        }
        return ids;
    }

    static void run(List<String> cmd) throws Exception {
        // stderr is merged into stdout, so the failure message shows all of the tool's output.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // The message names the first two words of the command, for example `aapt2 link failed:`.
        if (p.waitFor() != 0) fail(String.join(" ", cmd.subList(0, 2)) + " failed:\n" + out);
    }

    static String output(List<String> cmd) throws Exception {
        // Only stdout is read and the exit code is not checked. A failed dump yields fewer ids,
        // which then shows up as missing names in step 5.
        Process p = new ProcessBuilder(cmd).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        p.waitFor();
        return out;
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse order visits children before their parents, so each folder is already empty
            // when it is deleted.
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }

    /**
     * Prints to stderr and exits with status 1 right away. Code after a fail call runs only when
     * its check passed.
     */
    static void fail(String message) {
        System.err.println("AndroidRes: " + message);
        System.exit(1);
    }
}
