// Prepares the Android side of a Maven build (no Android SDK, no Gradle):
//   1. unpacks every AAR that Maven resolved (list in target/android/deps.txt, written by
//      maven-dependency-plugin:list): classes.jar + libs/*.jar go into target/classes (target/test-classes
//      for test-scoped AARs), so kotlinc, javac and surefire see them with no extra class path entry;
//   2. copies the app's and every AAR's res/ into target/android/res, rewriting the few constructs the
//      Android 10 era `aapt` (v1) cannot read (see sanitize());
//   3. merges the AARs' manifests into the app manifest (components and permissions, by name);
//   4. runs `aapt package` against the framework-res.apk: one resources.ap_, the app's R.java and R.txt;
//   5. writes an R class for every library package, holding the symbols of that AAR's R.txt with the
//      app's final ids, and compiles all R classes into target/classes;
//   6. writes com/android/tools/test_config.properties into target/test-classes for Robolectric;
//   0. before all that, every run: links the sources that are in the build (src/main/java and stubs/src, less
//      the files and folders that tools/excluded-sources.txt lists) into target/src/main, which kotlinc and
//      javac compile.
// Skips everything when nothing it reads has changed (target/android/stamp.txt).
//
// Run by exec-maven-plugin at generate-sources:  java tools/AndroidPrep.java [key=value ...]
// Keys (defaults in brackets): basedir [.], deps [target/android/deps.txt], manifest
// [src/main/AndroidManifest.xml], res [src/main/res, comma-separated], assets [src/main/assets],
// out [target/android], classes [target/classes], testClasses [target/test-classes], package [from the
// manifest], framework [$ANDROID_FRAMEWORK_RES or /usr/share/android-framework-res/framework-res.apk],
// aapt [$AAPT or aapt], mergeManifests [true], extraPackages [none: more packages, comma-separated, that get
// the app's R class too], sources [src/main/java,stubs/src], excluded [tools/excluded-sources.txt],
// sourceTree [target/src/main].
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.MessageDigest;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.tools.*;
import javax.xml.parsers.*;
import javax.xml.transform.*;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

/**
 * main parses key=value arguments into the shared opt map and sets base, out, classes and
 * testClasses, which p(), log and every step read. It relinks the source tree on every run, then
 * compares a SHA-1 stamp and returns early when nothing changed. Otherwise it deletes the previous
 * run's recorded outputs and generated folders and runs the numbered steps in order, each feeding
 * the next: unpack fills out/aar, which sanitizeTree, manifest merging and the library R classes
 * read; aapt's R.txt supplies the ids that writeLibraryR uses. The outputs list gathers every file
 * written into the class directories and is saved just before the stamp, which is written last.
 */
public class AndroidPrep {
    /**
     * Namespace for every android:name lookup and write in manifest merging.
     */
    static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    /**
     * Attributes in this namespace are removed from library elements before they are imported into
     * the app manifest.
     */
    static final String TOOLS_NS = "http://schemas.android.com/tools";

    /**
     * One AAR line of the dependency list; key() joins group and artifact, e.g. androidx.core:core
     * gives "androidx.core_core", used as its folder name under out/aar and out/res and as the
     * owner label in duplicate reports.
     */
    record Aar(String group, String artifact, String version, String scope, Path file) {
        String key() { return group + "_" + artifact; }
        boolean test() { return scope.equals("test"); }
    }

    /**
     * Options in argument order; String.valueOf(opt) goes into the stamp, so changing any argument
     * forces a full run.
     */
    static Map<String, String> opt = new LinkedHashMap<>();
    /**
     * Set once at the start of main; p() resolves against base, so base must be set before any
     * other path.
     */
    static Path base, out, classes, testClasses;
    /**
     * Saved to outputs.txt; on the next full run only these files are deleted from the class
     * directories, not the directories themselves.
     */
    static final List<String> outputs = new ArrayList<>();   // files we put into classes dirs
    /**
     * Start time; log prints seconds elapsed since it.
     */
    static long t0 = System.nanoTime();

    public static void main(String[] args) throws Exception {
        // The key is the text before the first '=', so "a=b=c" gives key a and value "b=c"; an
        // argument with no '=' makes indexOf return -1 and substring throw.
        for (String a : args) { int i = a.indexOf('='); opt.put(a.substring(0, i), a.substring(i + 1)); }
        // All relative option paths resolve against this absolute, normalized directory.
        base = Paths.get(opt.getOrDefault("basedir", ".")).toAbsolutePath().normalize();
        out = p("out", "target/android");
        classes = p("classes", "target/classes");
        testClasses = p("testClasses", "target/test-classes");
        Path deps = p("deps", "target/android/deps.txt");
        Path manifest = p("manifest", "src/main/AndroidManifest.xml");
        List<Path> appRes = new ArrayList<>();
        // Comma-separated entries are trimmed; those that are not directories are dropped, so
        // appRes can end up empty.
        for (String r : opt.getOrDefault("res", "src/main/res").split(",")) if (Files.isDirectory(base.resolve(r.trim()))) appRes.add(base.resolve(r.trim()));
        Path appAssets = p("assets", "src/main/assets");
        // Precedence is the framework option, then ANDROID_FRAMEWORK_RES, then the fixed default
        // path.
        Path framework = Paths.get(opt.getOrDefault("framework",
                Optional.ofNullable(System.getenv("ANDROID_FRAMEWORK_RES")).orElse("/usr/share/android-framework-res/framework-res.apk")));
        String aapt = opt.getOrDefault("aapt", Optional.ofNullable(System.getenv("AAPT")).orElse("aapt"));
        boolean merge = Boolean.parseBoolean(opt.getOrDefault("mergeManifests", "true"));

        // Runs before the stamp check, so the linked source tree is rebuilt even when everything
        // else is up to date.
        linkSources();
        List<Aar> aars = readDeps(deps);

        // ---- up to date? -------------------------------------------------------------------------
        String stamp = stamp(deps, manifest, appRes, appAssets, framework, aapt);
        Path stampFile = out.resolve("stamp.txt"), outputsFile = out.resolve("outputs.txt");
        // Up to date needs both an equal stamp and every recorded output still present; deleting
        // target/classes alone, for example, forces a full run.
        if (Files.exists(stampFile) && Files.readString(stampFile).equals(stamp) && Files.exists(outputsFile)
                && Files.readAllLines(outputsFile).stream().allMatch(f -> Files.exists(Paths.get(f)))) {
            System.out.println("[android-prep] up to date (" + aars.size() + " AARs)");
            return;
        }
        // Removes last run's files one by one from the shared class directories.
        if (Files.exists(outputsFile)) for (String f : Files.readAllLines(outputsFile)) Files.deleteIfExists(Paths.get(f));
        // Only these generated folders are cleared; framework-symbols.txt in out survives as a
        // cache across runs.
        for (String d : List.of("aar", "res", "gen", "gen-lib", "r-classes", "assets")) deleteTree(out.resolve(d));
        // Removed before any work, so a run that fails from here on leaves no stamp and the next
        // run starts over.
        Files.deleteIfExists(stampFile);
        Files.createDirectories(out);

        // ---- 1. unpack ---------------------------------------------------------------------------
        Map<String, String> owner = new HashMap<>();
        List<String> duplicates = new ArrayList<>();
        for (Aar aar : aars) unpack(aar, owner, duplicates);
        log("unpacked " + aars.size() + " AARs, " + owner.size() + " class-path files");
        if (!duplicates.isEmpty()) {
            System.out.println("[android-prep] WARNING " + duplicates.size() + " files exist in two AARs, e.g.:");
            duplicates.stream().limit(10).forEach(d -> System.out.println("    " + d));
        }

        // ---- 2. resources, sanitized for aapt v1 --------------------------------------------------
        Set<String> fw = frameworkSymbols(aapt, framework);
        Set<String> dummyAttrs = new TreeSet<>();
        Map<String, Integer> fixes = new TreeMap<>();
        List<Path> resDirs = new ArrayList<>();
        int n = 0;
        // The first app res dir goes to res/app, later ones to res/app-2, res/app-3: n++ == 0
        // tests the old value, the suffix uses the incremented one (second pass: 1 != 0, n becomes
        // 2, "-2").
        for (Path r : appRes) { Path d = out.resolve("res/app" + (n++ == 0 ? "" : "-" + n)); sanitizeTree(r, d, fw, dummyAttrs, fixes); resDirs.add(d); }
        // Added to resDirs now but written only after every tree is sanitized, because dummyAttrs
        // is complete only then.
        Path compat = out.resolve("res/compat-attrs");
        resDirs.add(compat);
        List<String> libPackages = new ArrayList<>();
        // Keyed "aarKey:package", so two AARs with the same package keep separate entries; step 5
        // unions them into one set.
        Map<String, Path> rTxt = new LinkedHashMap<>();
        for (Aar aar : aars) {
            Path dir = out.resolve("aar").resolve(aar.key());
            String pkg = Files.exists(dir.resolve("AndroidManifest.xml")) ? manifestPackage(dir.resolve("AndroidManifest.xml")) : null;
            // Only AARs with a manifest package and a non-empty R.txt get a library R class.
            if (pkg != null && Files.exists(dir.resolve("R.txt")) && Files.size(dir.resolve("R.txt")) > 0) rTxt.put(aar.key() + ":" + pkg, dir.resolve("R.txt"));
            if (Files.isDirectory(dir.resolve("res"))) {
                Path d = out.resolve("res").resolve(aar.key());
                sanitizeTree(dir.resolve("res"), d, fw, dummyAttrs, fixes);
                resDirs.add(d);
            }
        }
        Files.createDirectories(compat.resolve("values"));
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<!-- stand-ins for android: attributes newer than the framework aapt links against -->\n<resources>\n");
        // Each collected name becomes a local attr android_x, the name sanitizeTree renamed it to;
        // the broad format accepts any value type.
        for (String a : dummyAttrs) sb.append("    <attr name=\"android_").append(a).append("\" format=\"reference|string|color|dimension|boolean|integer|float|fraction\"/>\n");
        Files.writeString(compat.resolve("values/android_prep_compat_attrs.xml"), sb.append("</resources>\n").toString());
        log("resources: " + resDirs.size() + " res dirs" + (fixes.isEmpty() ? "" : ", rewritten for aapt v1: " + fixes));

        // ---- 3. manifest ---------------------------------------------------------------------------
        Document doc = parseXml(manifest);
        Element root = doc.getDocumentElement();
        // The package option overrides the manifest attribute, and is written back so aapt and the
        // merge both see it.
        String pkg = opt.getOrDefault("package", root.getAttribute("package"));
        if (pkg.isEmpty()) throw new IllegalStateException("no package: set package=... or <manifest package=...>");
        root.setAttribute("package", pkg);
        int merged = 0;
        // AARs merge in deps order; a component already present keeps its attributes and only
        // gains missing meta-data.
        if (merge) for (Aar aar : aars) {
            Path m = out.resolve("aar").resolve(aar.key()).resolve("AndroidManifest.xml");
            if (Files.exists(m)) merged += mergeManifest(doc, parseXml(m));
        }
        // Runs after merging so placeholders in imported library elements are replaced too.
        replacePlaceholders(root, pkg);
        Path mergedManifest = out.resolve("AndroidManifest.xml");
        writeXml(doc, mergedManifest);
        log("manifest: package " + pkg + ", " + merged + " elements merged from AARs");

        // ---- 4. aapt ------------------------------------------------------------------------------
        List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay",
                "-M", mergedManifest.toString(), "-I", framework.toString(),
                "-J", out.resolve("gen").toString(), "-F", out.resolve("resources.ap_").toString(),
                "--output-text-symbols", out.toString()));
        // Commas become aapt's colon separator: "a.b,c.d" becomes "a.b:c.d".
        if (opt.containsKey("extraPackages")) { cmd.add("--extra-packages"); cmd.add(opt.get("extraPackages").replace(',', ':')); }
        // -S dirs follow resDirs order: app dirs, the compat dir, then AARs in deps order.
        for (Path d : resDirs) { cmd.add("-S"); cmd.add(d.toString()); }
        Path assets = out.resolve("assets");
        // App assets are copied over those unpacked from AARs into the same folder, so an app file
        // replaces a same-named AAR file.
        if (Files.isDirectory(appAssets)) copyTree(appAssets, assets);
        // -A is passed only when some app or AAR assets exist.
        if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
        Files.createDirectories(out.resolve("gen"));
        run(cmd);
        log("aapt: " + out.resolve("resources.ap_") + " (" + Files.size(out.resolve("resources.ap_")) / 1024 + " KiB)");

        // ---- 5. R classes ---------------------------------------------------------------------------
        Map<String, String> symbols = readSymbols(out.resolve("R.txt"));
        Map<String, Set<String>> byPackage = new TreeMap<>();
        for (var e : rTxt.entrySet()) {
            String libPkg = e.getKey().substring(e.getKey().indexOf(':') + 1);
            // A library sharing the app's package is skipped; aapt already wrote that R class into
            // gen.
            if (libPkg.equals(pkg)) continue;
            Set<String> s = byPackage.computeIfAbsent(libPkg, k -> new TreeSet<>());
            // From "int attr actionBarSize 0x7f030003" only "attr actionBarSize" is kept; the
            // library's own ids are discarded in favour of the app's.
            for (String line : Files.readAllLines(e.getValue())) { String[] f = line.split(" "); if (f.length >= 3) s.add(f[1] + " " + f[2]); }
        }
        List<String> sources = new ArrayList<>();
        // aapt's R.java files (app and extra packages) compile together with the library R
        // sources.
        try (Stream<Path> w = Files.walk(out.resolve("gen"))) { w.filter(f -> f.toString().endsWith(".java")).forEach(f -> sources.add(f.toString())); }
        List<String> missing = new ArrayList<>();
        for (var e : byPackage.entrySet()) sources.add(writeLibraryR(e.getKey(), e.getValue(), symbols, missing).toString());
        if (!missing.isEmpty()) System.out.println("[android-prep] WARNING " + missing.size() + " library R symbols not in the app's R.txt (written as 0), e.g. " + missing.subList(0, Math.min(5, missing.size())));
        Path rClasses = out.resolve("r-classes");
        Files.createDirectories(rClasses);
        JavaCompiler javac = ToolProvider.getSystemJavaCompiler();
        // -proc:none and -implicit:none keep javac to the listed sources with no annotation
        // processing; the R classes need nothing else on the class path.
        List<String> jargs = new ArrayList<>(List.of("-d", rClasses.toString(), "--release", "17", "-nowarn", "-encoding", "UTF-8", "-proc:none", "-implicit:none"));
        jargs.addAll(sources);
        // A non-zero result means compile errors, already printed to System.err.
        if (javac.run(null, null, System.err, jargs.toArray(new String[0])) != 0) throw new IllegalStateException("javac failed on R sources");
        try (Stream<Path> w = Files.walk(rClasses)) {
            // Each compiled class is copied into the main classes directory, even for test-scoped
            // AARs, and recorded for deletion next time.
            for (Path f : w.filter(Files::isRegularFile).collect(Collectors.toList())) {
                Path dest = classes.resolve(rClasses.relativize(f).toString());
                Files.createDirectories(dest.getParent());
                Files.copy(f, dest, StandardCopyOption.REPLACE_EXISTING);
                outputs.add(dest.toString());
            }
        }
        log("R: " + pkg + " + " + byPackage.size() + " library packages");

        // ---- 6. Robolectric's build-system properties ----------------------------------------------
        Path props = testClasses.resolve("com/android/tools/test_config.properties");
        Files.createDirectories(props.getParent());
        Files.writeString(props, "# written by tools/AndroidPrep.java\n"
                + "android_merged_manifest=" + mergedManifest + "\n"
                + "android_resource_apk=" + out.resolve("resources.ap_") + "\n"
                + "android_custom_package=" + pkg + "\n");
        outputs.add(props.toString());

        // Written before the stamp so a stamp never exists without its outputs list.
        Files.write(outputsFile, outputs);
        Files.writeString(stampFile, stamp);
        log("done");
    }

    // ------------------------------------------------------------------------------------------------
    static void linkSources() throws IOException {
        // Deleted and rebuilt each run, so removed or newly excluded files vanish from the tree.
        Path tree = p("sourceTree", "target/src/main");
        deleteTree(tree);
        Path listFile = p("excluded", "tools/excluded-sources.txt");
        List<String> excluded = new ArrayList<>();
        if (Files.exists(listFile)) for (String l : Files.readAllLines(listFile)) {
            // '#' starts a comment; blank lines are ignored.
            l = l.replaceAll("#.*", "").trim();
            if (!l.isEmpty()) excluded.add(l);
        }
        Set<String> used = new HashSet<>();
        int n = 0;
        for (String root : opt.getOrDefault("sources", "src/main/java,stubs/src").split(",")) {
            Path r = base.resolve(root.trim());
            if (!Files.isDirectory(r)) continue;
            List<Path> files;
            try (Stream<Path> w = Files.walk(r)) { files = w.filter(Files::isRegularFile).sorted().collect(Collectors.toList()); }
            for (Path f : files) {
                // Paths are relative to basedir with forward slashes, the same form as the entries
                // in the excluded list.
                String rel = base.relativize(f).toString().replace('\\', '/');
                String hit = null;
                // An entry matches the exact path, or, when it ends with '/', everything below it:
                // "src/main/java/a/" excludes src/main/java/a/B.kt.
                for (String e : excluded) if (rel.equals(e) || (e.endsWith("/") && rel.startsWith(e))) { hit = e; break; }
                if (hit != null) { used.add(hit); continue; }
                // The link path is relative to its own source root, so several roots merge into
                // one package tree; the same relative file under two roots makes
                // createSymbolicLink throw.
                Path link = tree.resolve(r.relativize(f).toString());
                Files.createDirectories(link.getParent());
                Files.createSymbolicLink(link, f);
                n++;
            }
        }
        // Entries that excluded no file are reported so the list can be trimmed.
        for (String e : excluded) if (!used.contains(e)) System.out.println("[android-prep] WARNING excluded-sources entry matches nothing: " + e);
        log("sources: " + n + " files in the build, " + excluded.size() + " entries in " + base.relativize(listFile));
    }

    /**
     * Path.resolve returns an absolute option value unchanged, so options accept absolute or
     * basedir-relative paths.
     */
    static Path p(String key, String def) { return base.resolve(opt.getOrDefault(key, def)).normalize(); }
    static void log(String s) { System.out.printf("[android-prep] %5.1fs %s%n", (System.nanoTime() - t0) / 1e9, s); }

    /**
     * Only lines of type aar match; jar dependencies and header lines are skipped. The path runs
     * to the end of the line or to an optional " --" suffix, and the scope must be lowercase
     * letters.
     */
    static List<Aar> readDeps(Path deps) throws IOException {
        // "   androidx.core:core:aar:1.17.0:compile:/home/u/.m2/repository/.../core-1.17.0.aar"
        Pattern line = Pattern.compile("^\\s+([^:\\s]+):([^:\\s]+):aar:([^:\\s]+):([a-z]+):(.+?)(?:\\s+--.*)?$");
        List<Aar> aars = new ArrayList<>();
        for (String l : Files.readAllLines(deps)) {
            Matcher m = line.matcher(l);
            if (m.matches()) aars.add(new Aar(m.group(1), m.group(2), m.group(3), m.group(4), Paths.get(m.group(5))));
        }
        return aars;
    }

    /**
     * Res and asset files enter by relative path, size and modification time, not content, so
     * touching a file reruns everything; the framework enters by path and size only.
     */
    static String stamp(Path deps, Path manifest, List<Path> res, Path assets, Path framework, String aapt) throws Exception {
        MessageDigest md = MessageDigest.getInstance("SHA-1");
        md.update(Files.readAllBytes(deps));
        md.update(Files.readAllBytes(manifest));
        md.update(String.valueOf(opt).getBytes(StandardCharsets.UTF_8));
        md.update((framework + aapt + Files.size(framework)).getBytes(StandardCharsets.UTF_8));
        Path self = base.resolve("tools/AndroidPrep.java");
        // The tool's own source is hashed, so editing it forces a full run.
        if (Files.exists(self)) md.update(Files.readAllBytes(self));
        List<Path> trees = new ArrayList<>(res);
        trees.add(assets);
        for (Path t : trees) {
            if (!Files.isDirectory(t)) continue;
            try (Stream<Path> w = Files.walk(t)) {
                for (Path f : w.filter(Files::isRegularFile).sorted().collect(Collectors.toList()))
                    md.update((t.relativize(f) + ":" + Files.size(f) + ":" + Files.getLastModifiedTime(f).toMillis() + "\n").getBytes(StandardCharsets.UTF_8));
            }
        }
        return HexFormat.of().formatHex(md.digest());
    }

    static void unpack(Aar aar, Map<String, String> owner, List<String> duplicates) throws IOException {
        Path dir = out.resolve("aar").resolve(aar.key());
        Path dest = aar.test() ? testClasses : classes;
        try (ZipFile zf = new ZipFile(aar.file().toFile())) {
            for (ZipEntry e : Collections.list(zf.entries())) {
                String name = e.getName();
                if (e.isDirectory()) continue;
                if (name.equals("classes.jar") || name.matches("libs/[^/]+\\.jar")) {
                    try (ZipInputStream jar = new ZipInputStream(zf.getInputStream(e))) {
                        for (ZipEntry c; (c = jar.getNextEntry()) != null; ) {
                            // Every jar has a MANIFEST.MF; skipping it keeps it out of the
                            // duplicate reports and the class directories.
                            if (c.isDirectory() || c.getName().equals("META-INF/MANIFEST.MF")) continue;
                            String prev = owner.putIfAbsent(c.getName(), aar.key());
                            // A later copy of an already owned entry is reported and not written,
                            // so the first AAR's file stays.
                            if (prev != null) { duplicates.add(c.getName() + " (" + prev + ", " + aar.key() + ")"); continue; }
                            Path f = dest.resolve(c.getName());
                            Files.createDirectories(f.getParent());
                            // Copies only the current entry: ZipInputStream reads to the end of
                            // that entry, not the whole jar.
                            Files.copy(jar, f, StandardCopyOption.REPLACE_EXISTING);
                            outputs.add(f.toString());
                        }
                    }
                } else if (name.startsWith("res/") || name.equals("AndroidManifest.xml") || name.equals("R.txt")) {
                    copyEntry(zf, e, dir.resolve(name));
                } else if (name.startsWith("assets/")) {
                    copyEntry(zf, e, out.resolve(name));
                }
            }
        }
    }

    static void copyEntry(ZipFile zf, ZipEntry e, Path f) throws IOException {
        Files.createDirectories(f.getParent());
        try (InputStream in = zf.getInputStream(e)) { Files.copy(in, f, StandardCopyOption.REPLACE_EXISTING); }
    }

    // Every resource of the framework aapt links against: "attr/lStar", "style/Theme.Holo", ...
    static Set<String> frameworkSymbols(String aapt, Path framework) throws Exception {
        Path cache = out.resolve("framework-symbols.txt");
        String id = framework + " " + Files.size(framework) + " " + Files.getLastModifiedTime(framework).toMillis();
        if (Files.exists(cache)) {
            List<String> l = Files.readAllLines(cache);
            if (!l.isEmpty() && l.get(0).equals(id)) return new HashSet<>(l.subList(1, l.size()));
        }
        String dump = run(List.of(aapt, "dump", "resources", framework.toString()));
        Set<String> s = new TreeSet<>();
        // Only package 0x01 specs are taken, as "type/name", e.g. "attr/textColor".
        Matcher m = Pattern.compile("spec resource 0x01[0-9a-f]{6} android:([A-Za-z0-9_]+/[A-Za-z0-9_.]+)").matcher(dump);
        while (m.find()) s.add(m.group(1));
        List<String> l = new ArrayList<>(List.of(id));
        l.addAll(s);
        Files.write(cache, l);
        return s;
    }

    static final Pattern ANDROID_REF = Pattern.compile("(\\?android:(?:attr/)?|@android:(?:attr/)?)([A-Za-z0-9_]+)(?:/([A-Za-z0-9_.]+))?");
    /**
     * Files in -vNN folders with NN above this are candidates for skipping.
     */
    static final int FRAMEWORK_API = 29;

    // aapt v1 (Android 10) vs resources of 2025 AARs:
    //  - <id name="x"/> in values files              -> <item type="id" name="x"/>
    //  - <attr name="android:x" format="..."/> in a declare-styleable ("already defined") -> drop the format
    //  - android: attributes newer than the framework (android:lStar, ...):
    //      in a declare-styleable: <attr name="android:x"/> -> <attr name="android_x"/> (a local stand-in
    //        attr; the index keeps its name, Styleable_android_x, so library code still links),
    //      <item name="android:x"> in styles and android:x="..." in XML files: removed
    //  - files in -vNN directories (NN > 29) that reference framework resources aapt cannot see: skipped
    static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]*)\"\\s*>([^<]*)</macro>");

    /**
     * Macros are collected per source tree, so one AAR's macros never apply to another's files.
     * The second pass writes every file to the same relative path under dst, except skipped
     * high-API files.
     */
    static void sanitizeTree(Path src, Path dst, Set<String> fw, Set<String> dummyAttrs, Map<String, Integer> fixes) throws IOException {
        // aapt2's <macro>s (aapt v1 has none): each @macro/x reference is replaced by the macro's value
        Map<String, String> macros = new HashMap<>();
        try (Stream<Path> w = Files.walk(src)) {
            // Any folder whose name starts with "values" counts here, so qualified values folders
            // supply macros too.
            for (Path f : w.filter(f -> f.toString().endsWith(".xml") && f.getParent().getFileName().toString().startsWith("values")).collect(Collectors.toList())) {
                Matcher mm = MACRO.matcher(Files.readString(f, StandardCharsets.UTF_8));
                while (mm.find()) macros.put(mm.group(1), mm.group(2).trim());
            }
        }
        try (Stream<Path> w = Files.walk(src)) {
            for (Path f : w.filter(Files::isRegularFile).collect(Collectors.toList())) {
                Path to = dst.resolve(src.relativize(f).toString());
                String dirName = f.getParent().getFileName().toString();
                // Non-XML files are copied unchanged.
                if (!f.toString().endsWith(".xml")) { Files.createDirectories(to.getParent()); Files.copy(f, to, StandardCopyOption.REPLACE_EXISTING); continue; }
                String x = Files.readString(f, StandardCharsets.UTF_8), y = x;
                if (!macros.isEmpty()) {
                    // Definitions are removed and references replaced up to five rounds, so a
                    // macro whose value names another macro resolves five levels deep; an unknown
                    // name is left as written.
                    y = MACRO.matcher(y).replaceAll("");
                    for (int i = 0; i < 5 && y.contains("@macro/"); i++)
                        y = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(y).replaceAll(mr -> Matcher.quoteReplacement(macros.getOrDefault(mr.group(1), mr.group())));
                }
                // Values folders are "values" or "values-<qualifiers>"; other folders hold
                // layouts, drawables and the like.
                boolean values = dirName.equals("values") || dirName.startsWith("values-");
                if (values) {
                    // e.g. <dimen name="x">50%</dimen> becomes <item type="dimen"
                    // format="fraction" name="x">50%</item>.
                    y = y.replaceAll("<dimen\\s+name=\"([^\"]*)\"\\s*>\\s*([0-9.]+%)\\s*</dimen>", "<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
                    // Both attribute orders of an android: attr with a format are rewritten to
                    // drop the format.
                    y = y.replaceAll("<id\\s+name=\"([^\"]*)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>")
                         .replaceAll("<id\\s+name=\"([^\"]*)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>")
                         .replaceAll("<attr\\s+format=\"[^\"]*\"\\s+name=\"(android:[^\"]*)\"", "<attr name=\"$1\"")
                         .replaceAll("<attr\\s+name=\"(android:[^\"]*)\"\\s+format=\"[^\"]*\"", "<attr name=\"$1\"");
                }
                // unknown android: attributes
                Matcher m = Pattern.compile("android:([A-Za-z0-9_]+)").matcher(y);
                // Every android:NAME token whose attr/NAME is missing from the framework is a
                // candidate; it counts as a fix only if one of the three rewrites below changes
                // the text.
                Set<String> unknown = new TreeSet<>();
                while (m.find()) if (!fw.contains("attr/" + m.group(1))) unknown.add(m.group(1));
                for (String a : unknown) {
                    String q = Pattern.quote(a);
                    // Renames the styleable declaration, removes style items, and removes XML
                    // attributes with their leading whitespace.
                    String z = y.replaceAll("<attr\\s+name=\"android:" + q + "\"\\s*/>", "<attr name=\"android_" + a + "\"/>")
                                .replaceAll("<item\\s+name=\"android:" + q + "\"\\s*>[^<]*</item>", "")
                                .replaceAll("\\s+android:" + q + "\\s*=\\s*\"[^\"]*\"", "");
                    // The local attr is declared only when the renamed form appears, so
                    // removed-only names need none.
                    if (!z.equals(y)) { fixes.merge("android:" + a, 1, Integer::sum); if (z.contains("\"android_" + a + "\"")) dummyAttrs.add(a); y = z; }
                }
                // references to framework resources that aapt's framework does not have
                Matcher r = ANDROID_REF.matcher(y);
                boolean bad = false;
                while (r.find()) {
                    String sym = r.group(3) == null ? "attr/" + r.group(2) : r.group(2) + "/" + r.group(3);
                    // Any attr or '?' form is looked up as attr/name: "?android:colorAccent" and
                    // "@android:attr/x" both check attr.
                    if (r.group(1).contains("attr") || r.group(1).startsWith("?")) sym = "attr/" + (r.group(3) == null ? r.group(2) : r.group(3));
                    if (!fw.contains(sym)) bad = true;
                }
                Matcher v = Pattern.compile("-v(\\d+)(?:-|$)").matcher(dirName);
                // Only folders whose qualifier has -vNN above 29 are skipped, e.g.
                // "drawable-night-v31"; a values-v21 file with an unknown reference is still
                // written.
                if (v.find() && Integer.parseInt(v.group(1)) > FRAMEWORK_API && (bad || y.contains("@color/m3_sys_color_dynamic"))) { fixes.merge("skipped " + dirName + " file", 1, Integer::sum); continue; }
                // aapt2 takes @id/x before x is defined, aapt v1 only @+id/x
                if (!values) y = y.replace("\"@id/", "\"@+id/");
                Files.createDirectories(to.getParent());
                Files.writeString(to, y, StandardCharsets.UTF_8);
                // Only changed values files are counted; skipped files were counted above.
                if (!y.equals(x) && values) fixes.merge("values rewritten", 1, Integer::sum);
            }
        }
    }

    /**
     * An empty package attribute is returned as null, which step 2 treats as no R class for that
     * AAR.
     */
    static String manifestPackage(Path m) throws Exception { String s = parseXml(m).getDocumentElement().getAttribute("package"); return s.isEmpty() ? null : s; }

    static final Set<String> COMPONENTS = Set.of("activity", "activity-alias", "service", "receiver", "provider");

    // Components (by android:name, meta-data unioned) and permissions of a library manifest.
    static int mergeManifest(Document app, Document lib) {
        Element appRoot = app.getDocumentElement(), libRoot = lib.getDocumentElement();
        String libPkg = libRoot.getAttribute("package");
        int n = 0;
        Element appApp = first(appRoot, "application");
        for (Element e : children(libRoot)) {
            if ((e.getTagName().equals("uses-permission") || e.getTagName().equals("permission"))
                    && find(appRoot, e.getTagName(), e.getAttributeNS(ANDROID_NS, "name").replace("${applicationId}", appRoot.getAttribute("package"))) == null) {
                appRoot.insertBefore(app.importNode(strip(e), true), appApp); n++;
            }
            if (!e.getTagName().equals("application")) continue;
            // A library application element makes one in the app manifest if it has none.
            if (appApp == null) { appApp = app.createElement("application"); appRoot.appendChild(appApp); }
            for (Element c : children(e)) {
                if (!COMPONENTS.contains(c.getTagName())) continue;
                String name = c.getAttributeNS(ANDROID_NS, "name");
                // A relative name gets the library package: ".Foo" becomes "com.lib.Foo"; a name
                // without a leading dot is kept.
                if (name.startsWith(".")) c.setAttributeNS(ANDROID_NS, "android:name", libPkg + name);
                Element have = find(appApp, c.getTagName(), c.getAttributeNS(ANDROID_NS, "name"));
                // A new component is copied whole; an existing one keeps its attributes and gains
                // only meta-data whose name it lacks.
                if (have == null) { appApp.appendChild(app.importNode(strip(c), true)); n++; continue; }
                for (Element md : children(c))
                    if (md.getTagName().equals("meta-data") && find(have, "meta-data", md.getAttributeNS(ANDROID_NS, "name")) == null) {
                        have.appendChild(app.importNode(strip(md), true)); n++;
                    }
            }
        }
        return n;
    }

    /**
     * Changes the library element in place; walks indices backwards because removing an attribute
     * shifts the later ones down.
     */
    static Element strip(Element e) {
        for (int i = e.getAttributes().getLength() - 1; i >= 0; i--) {
            Attr a = (Attr) e.getAttributes().item(i);
            if (TOOLS_NS.equals(a.getNamespaceURI())) e.removeAttributeNode(a);
        }
        for (Element c : children(e)) strip(c);
        return e;
    }
    /**
     * Replaces the placeholder in every attribute of the subtree.
     */
    static void replacePlaceholders(Element e, String pkg) {
        NamedNodeMap as = e.getAttributes();
        for (int i = 0; i < as.getLength(); i++) { Attr a = (Attr) as.item(i); if (a.getValue().contains("${applicationId}")) a.setValue(a.getValue().replace("${applicationId}", pkg)); }
        for (Element c : children(e)) replacePlaceholders(c, pkg);
    }
    /**
     * Returns a snapshot list of element children, skipping text and comments, so callers can
     * change the tree while looping.
     */
    static List<Element> children(Element e) {
        List<Element> l = new ArrayList<>();
        for (Node c = e.getFirstChild(); c != null; c = c.getNextSibling()) if (c instanceof Element) l.add((Element) c);
        return l;
    }
    /**
     * Returns the first matching child, or null when there is none.
     */
    static Element first(Element e, String tag) { for (Element c : children(e)) if (c.getTagName().equals(tag)) return c; return null; }
    /**
     * A null parent gives null, which mergeManifest uses when the app has no application element.
     */
    static Element find(Element e, String tag, String name) {
        if (e == null) return null;
        for (Element c : children(e)) if (c.getTagName().equals(tag) && c.getAttributeNS(ANDROID_NS, "name").equals(name)) return c;
        return null;
    }
    /**
     * Takes the next sibling before removal, since removing a node clears its sibling link; the
     * output's layout then comes from the transformer's indenting alone.
     */
    static void dropBlankText(Node n) {
        for (Node c = n.getFirstChild(); c != null; ) {
            Node next = c.getNextSibling();
            if (c.getNodeType() == Node.TEXT_NODE && c.getTextContent().isBlank()) n.removeChild(c);
            else if (c.getNodeType() == Node.ELEMENT_NODE) dropBlankText(c);
            c = next;
        }
    }
    static Document parseXml(Path f) throws Exception {
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        // Namespace awareness is required for every getAttributeNS lookup.
        dbf.setNamespaceAware(true);
        return dbf.newDocumentBuilder().parse(f.toFile());
    }
    static void writeXml(Document d, Path f) throws Exception {
        dropBlankText(d.getDocumentElement());
        Transformer t = TransformerFactory.newInstance().newTransformer();
        // Indents nested elements by four spaces.
        t.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "4");
        t.setOutputProperty(OutputKeys.INDENT, "yes");
        t.transform(new DOMSource(d), new StreamResult(f.toFile()));
    }

    // R.txt: "int attr actionBarSize 0x7f030003" / "int[] styleable ActionBar { 0x7f030031, 0x7f030032 }"
    static Map<String, String> readSymbols(Path rtxt) throws IOException {
        Map<String, String> s = new HashMap<>();
        for (String line : Files.readAllLines(rtxt)) {
            String[] f = line.split(" ", 4);
            if (f.length == 4) s.put(f[1] + " " + f[2], f[0] + " " + f[3]);
        }
        return s;
    }

    /**
     * Values come from the app's R.txt. For a missing one, a styleable without '_' (ActionBar) is
     * taken as the array and one with '_' (ActionBar_height) as an index; missing symbols become 0
     * or an empty array. substring(6) drops "int[] ", substring(4) drops "int ", so "int
     * 0x7f030003" gives 0x7f030003.
     */
    static Path writeLibraryR(String pkg, Set<String> wanted, Map<String, String> symbols, List<String> missing) throws IOException {
        Map<String, StringBuilder> byType = new TreeMap<>();
        for (String w : wanted) {
            String[] tn = w.split(" ");
            String v = symbols.get(w);
            boolean array = v != null ? v.startsWith("int[]") : tn[0].equals("styleable") && !tn[1].contains("_");
            if (v == null) { missing.add(pkg + ".R." + tn[0] + "." + tn[1]); v = array ? "int[] { }" : "int 0"; }
            String decl = array ? "public static final int[] " + tn[1] + " = " + v.substring(6).trim().replace("{", "{").trim() + ";"
                                : "public static final int " + tn[1] + " = " + v.substring(4).trim() + ";";
            byType.computeIfAbsent(tn[0], k -> new StringBuilder()).append("    ").append(decl).append('\n');
        }
        // Types become nested classes in TreeMap order, e.g. R.attr then R.styleable.
        StringBuilder sb = new StringBuilder("/* written by tools/AndroidPrep.java from the AAR's R.txt and the app's R.txt */\n");
        sb.append("package ").append(pkg).append(";\n\npublic final class R {\n  private R() {}\n");
        for (var e : byType.entrySet())
            sb.append("  public static final class ").append(e.getKey()).append(" {\n    private ").append(e.getKey()).append("() {}\n").append(e.getValue()).append("  }\n");
        sb.append("}\n");
        // Written under gen-lib in the package's folder path.
        Path f = out.resolve("gen-lib").resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(f.getParent());
        Files.writeString(f, sb.toString());
        return f;
    }

    static String run(List<String> cmd) throws Exception {
        // stderr is merged and all output read before waitFor, so a chatty process cannot block on
        // a full pipe.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String o = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) {
            System.err.println(o);
            // On failure the full output goes to stderr and the message names the first three
            // command words.
            throw new IllegalStateException("failed (" + p.exitValue() + "): " + String.join(" ", cmd.subList(0, Math.min(cmd.size(), 3))) + " ...");
        }
        return o;
    }
    /**
     * Copies regular files at their relative paths, replacing existing ones.
     */
    static void copyTree(Path src, Path dst) throws IOException {
        try (Stream<Path> w = Files.walk(src)) {
            for (Path f : w.filter(Files::isRegularFile).collect(Collectors.toList())) {
                Path to = dst.resolve(src.relativize(f).toString());
                Files.createDirectories(to.getParent());
                Files.copy(f, to, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }
    /**
     * A missing tree is a no-op; reverse order deletes files before their directories.
     */
    static void deleteTree(Path d) throws IOException {
        if (!Files.exists(d)) return;
        try (Stream<Path> w = Files.walk(d)) { for (Path f : w.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f); }
    }
}
