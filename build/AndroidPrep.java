// Prepares the Android parts of the Maven build (run by exec-maven-plugin, JDK only):
// copies the sources that compile (less build/excluded-sources.txt), unpacks the AARs
// (classes onto the class path, res for aapt), compiles res and the manifest with
// Debian's aapt v1 into the resources apk Robolectric loads, pins the ids of the
// checked-in R and writes the R classes of the app and of the library packages.
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

public class AndroidPrep {
    /**
     * Holds the key=value command-line arguments, which every step reads by key, for example
     * "work", "res", "gen", "apk", "package" and "checkedInR".
     */
    static Map<String, String> arg = new HashMap<>();

    public static void main(String[] args) throws Exception {
        // Splits at the first '=', so "a=b=c" gives key "a" the value "b=c". A later argument with
        // the same key replaces the earlier one, and an argument with no '=' throws
        // StringIndexOutOfBoundsException.
        for (String a : args) arg.put(a.substring(0, a.indexOf('=')), a.substring(a.indexOf('=') + 1));
        copySources();
        Path work = Paths.get(arg.get("work"));
        // The work folder is rebuilt on each run, so res from an AAR that is no longer present
        // cannot reach aapt.
        deleteTree(work);
        Files.createDirectories(work);
        List<Path> libRes = new ArrayList<>();
        Set<String> libPackages = new TreeSet<>();
        unpackAars(work, libRes, libPackages);
        Path appRes = work.resolve("app-res");
        copyTree(Paths.get(arg.get("res")), appRes);
        // Pins must be read before writePublic runs, because the listing pass inside needs the res
        // without zz_public.xml. The second aapt run then gets the pinned ids from that file.
        Map<String, String> pins = pinsFromCheckedInR(work, appRes, libRes);
        writePublic(appRes, pins);
        Path gen = Paths.get(arg.get("gen"));
        deleteTree(gen);
        Files.createDirectories(gen);
        aapt(work, appRes, libRes, List.of("-F", arg.get("apk"), "-J", gen.toString()), true);
        Path rFile = gen.resolve(arg.get("package").replace('.', '/') + "/R.java");
        String r = new String(Files.readAllBytes(rFile), StandardCharsets.UTF_8);
        // Runs on the text aapt wrote, before its classes are made non-final. It throws if any
        // pinned id came out different.
        checkPins(r, pins);
        // Library R classes inherit the app's: every library package sees every id, as with transitive R.
        Files.write(rFile, r.replace("public static final class", "public static class").getBytes(StandardCharsets.UTF_8));
        // The default "" splits into a single empty name, which the next line drops.
        libPackages.addAll(Arrays.asList(arg.getOrDefault("extraPackages", "").split(",")));
        libPackages.remove("");
        // The app's own R is the generated one, so writing a subclass file for its package would
        // overwrite it.
        libPackages.remove(arg.get("package"));
        // Reads r, which the replace above left unchanged, so the nested class headers still say
        // "final" here.
        Matcher types = Pattern.compile("public static final class (\\w+) \\{").matcher(r);
        List<String> typeNames = new ArrayList<>();
        while (types.find()) typeNames.add(types.group(1));
        for (String p : libPackages) {
            // Each nested class extends the app's class of the same type, so a library's
            // R.string.x resolves through inheritance to the app's field.
            StringBuilder sb = new StringBuilder("package " + p + ";\n\npublic final class R {\n");
            for (String t : typeNames)
                sb.append("    public static final class ").append(t).append(" extends ").append(arg.get("package")).append(".R.").append(t).append(" {}\n");
            sb.append("}\n");
            Path out = gen.resolve(p.replace('.', '/') + "/R.java");
            Files.createDirectories(out.getParent());
            Files.write(out, sb.toString().getBytes(StandardCharsets.UTF_8));
        }
        System.out.println("AndroidPrep: " + libRes.size() + " library res dirs, " + libPackages.size() + " library R classes, " + pins.size() + " pinned ids");
    }

    // ---- sources ----
    static void copySources() throws IOException {
        Path src = Paths.get(arg.get("src")), out = Paths.get(arg.get("srcOut"));
        // Each exclude and keep pattern is a glob matched against the path relative to src.
        List<PathMatcher> excludes = new ArrayList<>(), kept = new ArrayList<>(); // "!glob" keeps a file inside an excluded folder
        for (String line : Files.readAllLines(Paths.get(arg.get("excludes")))) {
            // Everything from the first '#' on is dropped, so a pattern cannot contain '#'. Blank
            // lines add no pattern.
            line = line.replaceAll("#.*", "").trim();
            if (line.startsWith("!")) kept.add(FileSystems.getDefault().getPathMatcher("glob:" + line.substring(1)));
            else if (!line.isEmpty()) excludes.add(FileSystems.getDefault().getPathMatcher("glob:" + line));
        }
        // Clearing the output first means files deleted from src or newly excluded do not linger,
        // and it lets the copy below run without REPLACE_EXISTING.
        deleteTree(out);
        int[] n = {0, 0};
        try (Stream<Path> s = Files.walk(src)) {
            for (Path p : (Iterable<Path>) s.filter(Files::isRegularFile)::iterator) {
                Path rel = src.relativize(p);
                if (excludes.stream().anyMatch(m -> m.matches(rel)) && kept.stream().noneMatch(m -> m.matches(rel))) { n[1]++; continue; }
                Path t = out.resolve(rel.toString());
                Files.createDirectories(t.getParent());
                Files.copy(p, t);
                n[0]++;
            }
        }
        System.out.println("AndroidPrep: " + n[0] + " source files in the build, " + n[1] + " left out");
    }

    // ---- AARs ----
    static void unpackAars(Path work, List<Path> libRes, Set<String> libPackages) throws IOException {
        Path classes = Paths.get(arg.get("classes"));
        Files.createDirectories(classes);
        // listFiles returns null when the folder is missing or unreadable, and the sort then
        // throws.
        File[] aars = new File(arg.get("aars")).listFiles((d, n) -> n.endsWith(".aar"));
        // The name order fixes which AAR's class wins when two jars hold the same path, since
        // later copies replace earlier ones. It also fixes the order of the -S folders.
        Arrays.sort(aars);
        for (File aar : aars) {
            String name = aar.getName().replaceAll("\\.aar$", "");
            Path res = work.resolve("aar").resolve(name).resolve("res");
            boolean hasRes = false;
            try (ZipFile z = new ZipFile(aar)) {
                for (ZipEntry e : Collections.list(z.entries())) {
                    String n = e.getName();
                    if (e.isDirectory()) continue;
                    // classes.jar and any jar under libs/ are all unpacked into the one shared
                    // classes folder.
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        try (InputStream in = z.getInputStream(e)) { unzipJar(in, classes); }
                    } else if (n.startsWith("res/") && !highApi(n)) {
                        // Drops the "res/" prefix; each AAR gets its own res folder under
                        // work/aar/<name>.
                        Path t = res.resolve(n.substring(4));
                        Files.createDirectories(t.getParent());
                        byte[] b = z.getInputStream(e).readAllBytes();
                        // Only XML is rewritten; images and other binaries are written byte for
                        // byte.
                        if (n.endsWith(".xml")) b = rewrite(n, new String(b, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8);
                        Files.write(t, b);
                        hasRes = true;
                    } else if (n.equals("AndroidManifest.xml")) {
                        Matcher m = Pattern.compile("package=\"([\\w.]+)\"").matcher(new String(z.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8));
                        if (m.find()) libPackages.add(m.group(1));
                    }
                }
            }
            // An AAR whose res was all skipped or absent adds no -S folder.
            if (hasRes) libRes.add(res);
        }
    }

    static boolean highApi(String n) {
        // "res/values-v31/values.xml" gives 31, which is skipped; "res/layout-sw600dp-v13/a.xml"
        // gives 13, which is kept; "res/values/a.xml" does not match and is kept.
        Matcher m = Pattern.compile("^res/[^/]*-v(\\d+)[^/]*/").matcher(n);
        return m.find() && Integer.parseInt(m.group(1)) >= 30;
    }

    static void unzipJar(InputStream in, Path classes) throws IOException {
        ZipInputStream z = new ZipInputStream(in);
        for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
            String n = e.getName(); // classes, and the Kotlin module files that list top-level functions
            // && binds tighter than ||. The line keeps .class files outside META-INF and every
            // .kotlin_module, including those inside META-INF.
            if (e.isDirectory() || !(n.endsWith(".class") && !n.startsWith("META-INF/") || n.endsWith(".kotlin_module"))) continue;
            Path t = classes.resolve(e.getName());
            Files.createDirectories(t.getParent());
            // Copies only the current entry from the stream. REPLACE_EXISTING lets a later jar
            // overwrite a class from an earlier one.
            Files.copy(z, t, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    // aapt2-only syntax in library res that aapt v1 rejects.
    static String rewrite(String name, String x) {
        if (name.startsWith("res/values")) {
            // For example, <id name="x"/> becomes <item type="id" name="x"/>.
            x = x.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
            x = x.replaceAll("<id name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
            // Declarations of android: attrs lose their format attribute. The next line handles
            // the same case with the attributes in the other order.
            x = x.replaceAll("<attr format=\"[^\"]*\" name=\"(android:[^\"]+)\"", "<attr name=\"$1\"");
            x = x.replaceAll("<attr name=\"(android:[^\"]+)\" format=\"[^\"]*\"", "<attr name=\"$1\"");
            // A percentage dimen such as 50% becomes a fraction item.
            x = x.replaceAll("<dimen name=\"([^\"]+)\">(-?[\\d.]+%)</dimen>", "<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
        } else {
            // In layouts and other non-values XML, "@id/" references become "@+id/", so an id not
            // declared elsewhere is created.
            x = x.replace("\"@id/", "\"@+id/");
        }
        return x;
    }

    // ---- aapt ----
    static void aapt(Path work, Path appRes, List<Path> libRes, List<String> extra, boolean assets) throws Exception {
        // --non-constant-id makes aapt write the R fields without final, in the compact "int
        // name=0x...;" form that checkPins parses.
        List<String> cmd = new ArrayList<>(List.of(arg.getOrDefault("aapt", "aapt"), "package", "-f", "-m", "--auto-add-overlay",
                "--non-constant-id", "-M", arg.get("manifest"), "-I", arg.get("framework"), "-S", appRes.toString()));
        for (Path p : libRes) { cmd.add("-S"); cmd.add(p.toString()); }
        // Assets are added only on the final pass; the listing pass passes false.
        if (assets && Files.isDirectory(Paths.get(arg.get("assets")))) { cmd.add("-A"); cmd.add(arg.get("assets")); }
        cmd.addAll(extra);
        Files.createDirectories(Paths.get(arg.get("apk")).getParent());
        // Joined with spaces and no quoting; it is kept only so a failure can point to it.
        Files.write(work.resolve("aapt-command.txt"), String.join(" ", cmd).getBytes(StandardCharsets.UTF_8));
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        // All output is read before waitFor, with stderr merged, so a full pipe cannot stall aapt.
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) {
            System.err.println(out);
            throw new RuntimeException("aapt failed (command in " + work.resolve("aapt-command.txt") + ")");
        }
    }

    // ---- fixed ids from the checked-in R ----
    // attr, anim and styleable are not pinned: aapt v1 needs attr at type 0x01, where the
    // checked-in R has anim, and the styleable arrays follow the attr ids.
    static final Set<String> UNPINNED = Set.of("attr", "anim", "styleable");

    static Map<String, String> pinsFromCheckedInR(Path work, Path appRes, List<Path> libRes) throws Exception {
        Map<String, String> fields = new LinkedHashMap<>(); // "type/field" -> id
        String r = new String(Files.readAllBytes(Paths.get(arg.get("checkedInR"))), StandardCharsets.UTF_8);
        // Comments are stripped first, so commented-out fields are not pinned.
        r = r.replaceAll("(?s)/\\*.*?\\*/", "").replaceAll("//[^\n]*", "");
        Matcher cls = Pattern.compile("class (\\w+) \\{").matcher(r);
        List<int[]> spans = new ArrayList<>();
        List<String> names = new ArrayList<>();
        while (cls.find()) { spans.add(new int[]{cls.start()}); names.add(cls.group(1)); }
        for (int i = 0; i < names.size(); i++) {
            if (UNPINNED.contains(names.get(i))) continue;
            // Each class body runs from its header to the next class header, because the nested
            // classes are taken to sit side by side.
            String body = r.substring(spans.get(i)[0], i + 1 < names.size() ? spans.get(i + 1)[0] : r.length());
            // "int[]" arrays do not match, since "int" must be followed by whitespace and a name.
            Matcher f = Pattern.compile("int (\\w+)\\s*=\\s*(0x[0-9a-fA-F]+|\\d+)\\s*;").matcher(body);
            while (f.find()) {
                long v = f.group(2).startsWith("0x") ? Long.parseLong(f.group(2).substring(2), 16) : Long.parseLong(f.group(2));
                // Decimal and hex values are normalised to lower-case eight-digit hex, for example
                // 2131034113 becomes 0x7f050001. This matches the lower-case ids checkPins reads
                // back.
                fields.put(names.get(i) + "/" + f.group(1), String.format("0x%08x", v));
            }
        }
        // A first pass lists every resource; names with dots stand in R with underscores.
        Path listed = work.resolve("resources-listed.xml");
        // -P writes every resource aapt assigned, in public.xml form, into the listed file.
        aapt(work, appRes, libRes, List.of("-P", listed.toString()), false);
        Map<String, String> pins = new TreeMap<>(); // "type/resource name" -> id
        Matcher m = Pattern.compile("<public type=\"(\\w+)\" name=\"([^\"]+)\"").matcher(new String(Files.readAllBytes(listed), StandardCharsets.UTF_8));
        while (m.find()) {
            // For example, style "Theme.App" is looked up as the R field "style/Theme_App".
            String id = fields.get(m.group(1) + "/" + m.group(2).replace('.', '_'));
            // Only R fields that still have a resource are pinned.
            if (id != null) pins.put(m.group(1) + "/" + m.group(2), id);
        }
        Set<String> pinned = pins.keySet().stream().map(k -> k.replace('.', '_')).collect(Collectors.toSet());
        long unmatched = fields.keySet().stream().filter(k -> !pinned.contains(k)).count();
        System.out.println("AndroidPrep: " + unmatched + " checked-in R fields have no resource and are not pinned");
        return pins;
    }

    /**
     * The TreeMap order makes the file sorted by type and then by name. Each key is split at its
     * first '/', and names keep their dots.
     */
    static void writePublic(Path appRes, Map<String, String> pins) throws IOException {
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        pins.forEach((k, id) -> sb.append("  <public type=\"").append(k.substring(0, k.indexOf('/'))).append("\" name=\"")
                .append(k.substring(k.indexOf('/') + 1)).append("\" id=\"").append(id).append("\"/>\n"));
        sb.append("</resources>\n");
        Files.createDirectories(appRes.resolve("values"));
        // Written into the work copy of res, never into the source res folder.
        Files.write(appRes.resolve("values/zz_public.xml"), sb.toString().getBytes(StandardCharsets.UTF_8));
    }

    static void checkPins(String r, Map<String, String> pins) {
        Map<String, String> generated = new HashMap<>();
        String type = "";
        // type follows the latest class header. The outer "class R {" sets it to "R", which holds
        // no int fields.
        for (String line : r.split("\n")) {
            Matcher c = Pattern.compile("class (\\w+) \\{").matcher(line);
            Matcher f = Pattern.compile("int (\\w+)=(0x[0-9a-f]+);").matcher(line);
            if (c.find()) type = c.group(1);
            else if (f.find()) generated.put(type + "/" + f.group(1), f.group(2));
        }
        List<String> bad = new ArrayList<>();
        pins.forEach((k, id) -> {
            String got = generated.get(k.replace('.', '_'));
            // A pin with no generated field is reported with "null" as the value it got.
            if (!id.equals(got)) bad.add(k + " " + id + " -> " + got);
        });
        if (!bad.isEmpty()) throw new RuntimeException("ids differ from the checked-in R: " + bad);
    }

    // ---- files ----
    static void copyTree(Path from, Path to) throws IOException {
        // A missing source folder copies nothing and raises no error.
        if (!Files.isDirectory(from)) return;
        try (Stream<Path> s = Files.walk(from)) {
            for (Path p : (Iterable<Path>) s::iterator) {
                // Files.walk lists a folder before its contents, so each folder exists before its
                // files are copied into it.
                Path t = to.resolve(from.relativize(p).toString());
                if (Files.isDirectory(p)) Files.createDirectories(t);
                else Files.copy(p, t, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // In reverse order a child's path sorts before its parent, so each folder is already
            // empty when it is deleted.
            for (Path q : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(q);
        }
    }
}
