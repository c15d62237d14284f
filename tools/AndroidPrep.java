/*
 * Prepares an Android library build for Robolectric tests without the Android build plugin, as
 * three subcommands picked by the first argument. The classes step unpacks the jars inside each
 * AAR into one class directory. The sources step rebuilds an output tree of hard links (or copies)
 * to source files, minus a pending list. The resources step extracts AAR resources, rewrites their
 * XML for aapt v1, runs aapt to build a resource APK and R.java files, patches R.styleable, and
 * writes Robolectric's test config. The static DROPPED map carries state from the XML rewrite to
 * the R.java patch, so every AAR must pass through forAapt1 before restoreStyleable runs.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/**
 * The few things AGP would do for a Robolectric-hosted build, run from Maven with
 * `java tools/AndroidPrep.java ...` (JDK single-file launch, no dependencies).
 *
 *   classes <aarFilesDir> <classesDir>
 *       merge classes.jar + libs/*.jar of every *.aar in aarFilesDir into classesDir
 *   sources <outDir> <pendingDir> <srcDir>...
 *       link every file of the srcDirs into outDir, except those listed in pendingDir/*.txt
 *       (one path a line, relative to the project root; '#' starts a comment)
 *   resources <aarFilesDir> <workDir> <manifest> <appResDir> <frameworkRes> <rDir> <apkOut> <testConfigDir> [aapt]
 *       unpack res/ + AndroidManifest.xml of each AAR (minus what the API-29 framework-res cannot link),
 *       run aapt v1 over app res + library res, R.java for the app and every library package,
 *       and write com/android/tools/test_config.properties for Robolectric.
 */
public class AndroidPrep {
    // resource dirs for API levels above the framework-res we link against (29)
    static final Pattern TOO_NEW = Pattern.compile("^res/[^/]*-v(3\\d|[4-9]\\d)(/.*|$)");
    /**
     * Captures the first package attribute in a manifest; the leading whitespace keeps it from
     * matching inside longer attribute names.
     */
    static final Pattern PACKAGE = Pattern.compile("\\spackage=\"([^\"]+)\"");

    /**
     * The first argument names the subcommand and must be present; the rest are positional, as the
     * class comment lists.
     */
    public static void main(String[] a) throws Exception {
        switch (a[0]) {
            case "classes" -> classes(Paths.get(a[1]), Paths.get(a[2]));
            case "resources" -> resources(a);
            case "sources" -> sources(a);
            default -> throw new IllegalArgumentException(a[0]);
        }
    }

    /**
     * A missing directory yields an empty list rather than an error. Sorting fixes the AAR order,
     * which decides which jar wins a file collision in classes and the order of library -S dirs
     * given to aapt.
     */
    static List<Path> aars(Path dir) throws IOException {
        if (!Files.isDirectory(dir)) return List.of();
        try (var s = Files.list(dir)) {
            return s.filter(p -> p.toString().endsWith(".aar")).sorted().toList();
        }
    }

    /**
     * Drops the four-character ".aar" suffix, so "core-1.0.aar" gives "core-1.0"; it names the
     * per-AAR work dir and the kotlin_module rename suffix.
     */
    static String base(Path aar) {
        String n = aar.getFileName().toString();
        return n.substring(0, n.length() - 4);
    }

    /**
     * Counts merged jars, not class files. Jars are read straight from the AAR zip without
     * extracting them to disk.
     */
    static void classes(Path aarDir, Path out) throws IOException {
        Files.createDirectories(out);
        int n = 0;
        for (Path aar : aars(aarDir)) {
            try (ZipFile z = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(z.entries())) {
                    String name = e.getName();
                    if (name.equals("classes.jar") || (name.startsWith("libs/") && name.endsWith(".jar"))) {
                        try (InputStream in = z.getInputStream(e)) {
                            mergeJar(in, out, base(aar));
                        }
                        n++;
                    }
                }
            }
        }
        System.out.println("AndroidPrep: merged " + n + " AAR jars into " + out);
    }

    /**
     * Copies every entry of one jar into out. A later jar overwrites a differing file of the same
     * name, except for kotlin_module files.
     */
    static void mergeJar(InputStream jar, Path out, String owner) throws IOException {
        try (ZipInputStream zin = new ZipInputStream(jar)) {
            for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
                String name = e.getName();
                // Jar manifests, signature files and module descriptors are skipped, since several
                // jars would each bring their own copy.
                if (e.isDirectory() || name.equals("META-INF/MANIFEST.MF") || name.matches("META-INF/.*\\.(SF|RSA|DSA)")
                        || name.endsWith("module-info.class")) continue;
                byte[] bytes = zin.readAllBytes();
                Path target = out.resolve(name);
                // Example: if a.aar and b.aar both hold META-INF/x.kotlin_module with different
                // bytes, b's copy becomes META-INF/x__b.kotlin_module. Identical copies fall
                // through to the unchanged-file check below.
                if (name.startsWith("META-INF/") && name.endsWith(".kotlin_module") && Files.exists(target)
                        && !Arrays.equals(Files.readAllBytes(target), bytes)) {
                    // kotlinc reads every META-INF/*.kotlin_module; keep colliding ones under another name
                    target = out.resolve(name.replace(".kotlin_module", "__" + owner + ".kotlin_module"));
                }
                Files.createDirectories(target.getParent());
                // Writes only when the file is missing or its size or bytes differ, so unchanged
                // outputs keep their timestamps across runs.
                if (!Files.exists(target) || Files.size(target) != bytes.length
                        || !Arrays.equals(Files.readAllBytes(target), bytes)) Files.write(target, bytes);
            }
        }
    }

    static void sources(String[] a) throws IOException {
        Path out = Paths.get(a[1]), pendingDir = Paths.get(a[2]);
        // Pending paths are relative to the parent of pendingDir, so the pending dir must sit
        // directly in the project root.
        Path root = pendingDir.toAbsolutePath().getParent();
        Set<String> pending = new HashSet<>();
        if (Files.isDirectory(pendingDir)) {
            try (var s = Files.list(pendingDir)) {
                for (Path list : s.filter(x -> x.toString().endsWith(".txt")).toList())
                    for (String line : Files.readAllLines(list)) {
                        // Strips everything from '#' on, so "src/Foo.java # later" becomes
                        // "src/Foo.java"; blank and comment-only lines are ignored.
                        String l = line.replaceAll("#.*", "").trim();
                        if (!l.isEmpty()) pending.add(l);
                    }
            }
        }
        if (Files.exists(out)) {
            try (var w = Files.walk(out)) {
                // Reverse path order deletes children before their parent directories, so no
                // directory is non-empty when it is deleted.
                for (Path f : w.sorted(Comparator.reverseOrder()).toList()) Files.delete(f);
            }
        }
        int n = 0;
        for (int i = 3; i < a.length; i++) {
            Path src = Paths.get(a[i]).toAbsolutePath();
            if (!Files.isDirectory(src)) continue;
            try (var w = Files.walk(src)) {
                for (Path f : w.filter(Files::isRegularFile).toList()) {
                    // Pending entries are compared as plain strings against the root-relative
                    // path, so they must use the same separators and no "./" prefix.
                    if (pending.contains(root.relativize(f).toString())) continue;
                    // The output keeps each file's path relative to its own source dir, so all
                    // source dirs merge into one tree.
                    Path t = out.resolve(src.relativize(f).toString());
                    Files.createDirectories(t.getParent());
                    // A hard link keeps edits to the source visible without copying. If the file
                    // system refuses links, it falls back to a plain copy.
                    try { Files.createLink(t, f); } catch (IOException | UnsupportedOperationException e) { Files.copy(f, t); }
                    n++;
                }
            }
        }
        System.out.println("AndroidPrep: " + n + " source files into " + out + ", " + pending.size() + " pending");
    }

    static void resources(String[] a) throws Exception {
        Path aarDir = Paths.get(a[1]), work = Paths.get(a[2]), manifest = Paths.get(a[3]), appRes = Paths.get(a[4]);
        String framework = a[5];
        Path rDir = Paths.get(a[6]), apk = Paths.get(a[7]), testConfigDir = Paths.get(a[8]);
        String aapt = a.length > 9 ? a[9] : "aapt";
        // packages of the app's own code that read an R of their own name (aapt writes the same R for each)
        Set<String> appPackages = new TreeSet<>();
        // The optional eleventh argument lists extra packages separated by colons, commas or
        // whitespace; these get an R even if no library bytecode refers to them.
        if (a.length > 10) for (String x : a[10].split("[:,\\s]+")) if (!x.isBlank()) appPackages.add(x.trim());
        List<String> resDirs = new ArrayList<>();
        Set<String> packages = new TreeSet<>();
        String appPackage = match(PACKAGE, Files.readString(manifest));
        for (Path aar : aars(aarDir)) {
            Path dir = work.resolve(base(aar));
            boolean hasRes = false;
            Map<String, byte[]> files = new TreeMap<>();
            try (ZipFile z = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(z.entries())) {
                    String name = e.getName();
                    if (e.isDirectory() || !(name.startsWith("res/") || name.equals("AndroidManifest.xml"))) continue;
                    // Skips qualifiers for API 30 and up, e.g. res/drawable-night-v31/x.xml, but
                    // keeps res/values-v29/...
                    if (TOO_NEW.matcher(name).matches()) continue;
                    files.put(name, z.getInputStream(e).readAllBytes());
                }
            }
            // aapt2 <macro>s: collect, then inline them (aapt2 does the same at link time)
            Map<String, String> macros = new HashMap<>();
            // Only values files (including qualified ones like values-land) hold macro
            // definitions; later files win on a duplicate name.
            for (var f : files.entrySet()) {
                if (!f.getKey().startsWith("res/values")) continue;
                Matcher mm = MACRO.matcher(new String(f.getValue(), StandardCharsets.UTF_8));
                while (mm.find()) macros.put(mm.group(1), mm.group(2).trim());
            }
            // aapt v1 rejects @id/x used before (or without) an @+id/x: declare every id in values
            Set<String> ids = new TreeSet<>(), declared = new HashSet<>();
            for (var f : files.entrySet()) {
                if (!f.getKey().startsWith("res/") || !f.getKey().endsWith(".xml")) continue;
                String x = new String(f.getValue(), StandardCharsets.UTF_8);
                Matcher im = ID_REF.matcher(x);
                while (im.find()) ids.add(im.group(1));
                Matcher dm = ID_DECL.matcher(x);
                while (dm.find()) declared.add(dm.group(1));
            }
            // Leaves only ids that are referenced (with or without +) but never declared in an
            // item or id element. These go into a generated values file, which the loop below then
            // rewrites like any other.
            ids.removeAll(declared);
            if (!ids.isEmpty()) {
                StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
                for (String id : ids) sb.append("    <item type=\"id\" name=\"").append(id).append("\"/>\n");
                files.put("res/values/aapt1_ids.xml", sb.append("</resources>\n").toString().getBytes(StandardCharsets.UTF_8));
            }
            for (var f : files.entrySet()) {
                String name = f.getKey();
                byte[] bytes = f.getValue();
                // Only res XML is rewritten. Values mode covers every res/values* dir, while macro
                // references are inlined in all res XML.
                if (name.startsWith("res/") && name.endsWith(".xml")) bytes = forAapt1(bytes, name.startsWith("res/values"), macros);
                Path t = dir.resolve(name);
                Files.createDirectories(t.getParent());
                Files.write(t, bytes);
                if (name.startsWith("res/")) hasRes = true;
            }
            Path m = dir.resolve("AndroidManifest.xml");
            if (Files.exists(m)) {
                String p = match(PACKAGE, Files.readString(m));
                // Libraries sharing the app's package are left out, since aapt already writes that
                // R.
                if (p != null && !p.equals(appPackage)) packages.add(p);
            }
            if (hasRes) resDirs.add(dir.resolve("res").toString());
        }
        Files.createDirectories(rDir);
        Files.createDirectories(apk.getParent());
        List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay",
                "-M", manifest.toString(), "-I", framework, "-J", rDir.toString(), "-F", apk.toString(),
                "-S", appRes.toString()));
        for (String r : resDirs) { cmd.add("-S"); cmd.add(r); }
        // Keeps only library packages whose R classes the library bytecode actually references,
        // then adds the app's own extra packages unfiltered.
        packages.retainAll(referencedRPackages(aars(aarDir)));
        packages.addAll(appPackages);
        // aapt writes a copy of the same R into each colon-separated extra package, under the -J
        // dir.
        if (!packages.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", packages)); }
        long t0 = System.nanoTime();
        // inheritIO sends aapt's messages to this console. A nonzero exit stops the run and
        // reports the full command.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed: " + String.join(" ", cmd));
        System.out.printf("AndroidPrep: aapt linked app + %d library res dirs, R for %d packages in %d ms%n",
                resDirs.size(), packages.size() + 1, (System.nanoTime() - t0) / 1_000_000);
        // DROPPED was filled by forAapt1 during the extraction above, so it is only non-empty
        // after a values file declared a styleable using a newer framework attr.
        if (!DROPPED.isEmpty()) {
            try (var walk = Files.walk(rDir)) {
                // Every R.java under rDir is patched, because each package gets its own copy of
                // the styleables.
                for (Path r : walk.filter(x -> x.getFileName().toString().equals("R.java")).toList()) {
                    String src = Files.readString(r), patched = src;
                    for (var d : DROPPED.entrySet()) patched = restoreStyleable(patched, d.getKey(), d.getValue());
                    if (!patched.equals(src)) Files.writeString(r, patched);
                }
            }
            System.out.println("AndroidPrep: restored " + DROPPED + " in R.styleable");
        }
        Path cfg = testConfigDir.resolve("com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        // Absolute paths let the test JVM find the manifest and APK whatever its working directory
        // is.
        Files.writeString(cfg, "android_merged_manifest=" + manifest.toAbsolutePath() + "\n"
                + "android_resource_apk=" + apk.toAbsolutePath() + "\n"
                + "android_custom_package=" + appPackage + "\n");
    }

    /** framework attrs (API > 29) that library styleables use; ids from android-all's android.R.attr */
    static final Map<String, Integer> NEWER_FRAMEWORK_ATTRS = Map.of("lStar", 0x01010647);
    /**
     * Maps each styleable name to the newer framework attrs removed from it; filled by forAapt1
     * and read after aapt runs.
     */
    static final Map<String, Set<String>> DROPPED = new TreeMap<>();
    /**
     * DOTALL with a lazy body matches one styleable across lines without running into the next
     * one.
     */
    static final Pattern STYLEABLE = Pattern.compile("<declare-styleable name=\"([^\"]+)\">(.*?)</declare-styleable>", Pattern.DOTALL);
    static final Pattern MACRO = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>");
    static final Pattern ID_REF = Pattern.compile("\"@\\+?id/([A-Za-z0-9_.]+)\"");
    static final Pattern ID_DECL = Pattern.compile("<(?:item type=\"id\" name|id name)=\"([^\"]+)\"");
    static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");

    /**
     * Rewrites aapt2-era library XML into what aapt v1 (Android 10) accepts:
     *  - android:lStar (API 31) is unknown to the API-29 framework-res: drop the styleable reference
     *    (androidx.core's ColorStateListItem);
     *  - <macro> (aapt2 only): removed, @macro/x references inlined (material 1.8+);
     *  - <id name="x"/> shorthand (aapt2 only) becomes <item type="id" name="x"/>;
     *  - <attr name="android:x" format="..."/> inside a styleable would redefine a framework attr: drop format;
     *  - <dimen>NN%</dimen> becomes <item type="dimen" format="fraction">.
     */
    static byte[] forAapt1(byte[] xml, boolean values, Map<String, String> macros) {
        // f holds the rewritten text and s the original, so unchanged input can be returned as the
        // same array.
        String s = new String(xml, StandardCharsets.UTF_8), f = s;
        if (values) {
            Matcher ds = STYLEABLE.matcher(f);
            // The drop is recorded before the attr is removed below, so restoreStyleable can later
            // put the framework id back.
            while (ds.find())
                for (String attr : NEWER_FRAMEWORK_ATTRS.keySet())
                    if (ds.group(2).contains("<attr name=\"android:" + attr + "\""))
                        DROPPED.computeIfAbsent(ds.group(1), k -> new TreeSet<>()).add(attr);
            for (String attr : NEWER_FRAMEWORK_ATTRS.keySet())
                f = f.replaceAll("<attr name=\"android:" + attr + "\"\\s*/>", "");
            f = MACRO.matcher(f).replaceAll("");
            f = f.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
            // Two patterns cover both attribute orders of format and name.
            f = f.replaceAll("<attr format=\"[^\"]*\" name=\"(android:[^\"]+)\"", "<attr name=\"$1\"");
            f = f.replaceAll("<attr name=\"(android:[^\"]+)\" format=\"[^\"]*\"", "<attr name=\"$1\"");
            // <dimen>30%</dimen>: aapt2 stores a fraction, aapt v1 wants it spelled out
            f = f.replaceAll("<dimen name=\"([^\"]+)\">\\s*(-?[0-9.]+%p?)\\s*</dimen>",
                    "<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
        }
        // Repeats so that macros whose values refer to other macros also resolve, with at most
        // five passes. An unknown macro is left as written, so the loop ends after five passes.
        for (int i = 0; i < 5 && f.contains("@macro/"); i++) {
            // quoteReplacement keeps '$' or '\' in a macro value from being read as group
            // references.
            f = MACRO_REF.matcher(f).replaceAll(m -> Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group())));
        }
        return f.equals(s) ? xml : f.getBytes(StandardCharsets.UTF_8);
    }

    /**
     * aapt v1 could not link android:lStar (API 31), so its styleable lacks it; library code still reads
     * R.styleable.X_android_lStar. Re-insert the framework id into the int[] (kept sorted) and renumber.
     */
    static String restoreStyleable(String src, String styleable, Set<String> attrs) {
        // Finds the styleable's int[] initializer. A file without it, e.g. one from another
        // package that lacks the styleable, is returned unchanged.
        Matcher arr = Pattern.compile("(public static final int\\[\\] " + Pattern.quote(styleable) + " = \\{)([^}]*)(\\};)").matcher(src);
        if (!arr.find()) return src;
        List<Integer> old = new ArrayList<>();
        // Integer.decode reads the hex entries aapt writes as 0x....
        for (String t : arr.group(2).split(",")) if (!t.isBlank()) old.add(Integer.decode(t.trim()));
        List<Integer> now = new ArrayList<>(old);
        for (String a : attrs) now.add(NEWER_FRAMEWORK_ATTRS.get(a));
        // Sorted as unsigned values, so ids at or above 0x80000000 still sort after framework ids
        // instead of becoming negative. Example: [0x01010001, 0x7f030001] plus 0x01010647 gives
        // [0x01010001, 0x01010647, 0x7f030001].
        now.sort(Comparator.comparingLong(i -> i & 0xffffffffL));
        StringBuilder body = new StringBuilder("\n            ");
        for (int i = 0; i < now.size(); i++) body.append(i > 0 ? ", " : "").append(String.format("0x%08x", now.get(i)));
        String out = src.substring(0, arr.start()) + arr.group(1) + body + "\n        " + arr.group(3) + src.substring(arr.end());
        // Optional final also matches non-final library R fields. Each index is mapped through its
        // old id to its new position; in the example, an index of 1 becomes 2.
        Matcher idx = Pattern.compile("(public static (?:final )?int " + Pattern.quote(styleable) + "_\\w+ = )(\\d+);").matcher(out);
        StringBuilder sb = new StringBuilder();
        while (idx.find()) idx.appendReplacement(sb, idx.group(1) + now.indexOf(old.get(Integer.parseInt(idx.group(2)))) + ";");
        idx.appendTail(sb);
        out = sb.toString();
        StringBuilder extra = new StringBuilder();
        // Adds an index field for each restored attr, e.g. X_android_lStar = 1 in the example
        // above.
        for (String a : attrs)
            extra.append("        public static final int ").append(styleable).append("_android_").append(a).append(" = ")
                    .append(now.indexOf(NEWER_FRAMEWORK_ATTRS.get(a))).append(";\n");
        // Inserts the new fields just after the array's closing line.
        int at = out.indexOf("\n", out.indexOf(arr.group(3), out.indexOf(arr.group(1)))) + 1;
        return out.substring(0, at) + extra + out.substring(at);
    }

    /** packages whose R the library bytecode reads (an R.java for any other package would never be used) */
    static Set<String> referencedRPackages(List<Path> aars) throws IOException {
        // Captures the package of internal class names such as com/foo/R$styleable. Only lowercase
        // inner class names count.
        Pattern ref = Pattern.compile("([A-Za-z0-9_/]+)/R\\$[a-z]+");
        Set<String> found = new HashSet<>();
        for (Path aar : aars) {
            try (ZipFile z = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(z.entries())) {
                    if (!(e.getName().equals("classes.jar") || (e.getName().startsWith("libs/") && e.getName().endsWith(".jar")))) continue;
                    try (ZipInputStream zin = new ZipInputStream(z.getInputStream(e))) {
                        for (ZipEntry c; (c = zin.getNextEntry()) != null; ) {
                            if (!c.getName().endsWith(".class")) continue;
                            // ISO-8859-1 maps each byte to one char, so the class file's
                            // constant-pool names can be searched as text.
                            Matcher m = ref.matcher(new String(zin.readAllBytes(), StandardCharsets.ISO_8859_1));
                            while (m.find()) found.add(m.group(1).replace('/', '.'));
                        }
                    }
                }
            }
        }
        return found;
    }

    /**
     * Returns the first capture group of the first match, or null when nothing matches.
     */
    static String match(Pattern p, String s) {
        Matcher m = p.matcher(s);
        return m.find() ? m.group(1) : null;
    }
}
