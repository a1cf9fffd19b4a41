#!/usr/bin/env python3
"""Build step that stands in for the Android Gradle plugin's resource work (run by Maven).

1. Unpacks the classes of every AAR in target/aars into target/classes.
2. Compiles the resources of the AARs, of stubs/res and of src/main/res with aapt2 and links them
   against Debian's framework-res.apk into target/resources.ap_, which Robolectric loads. The ids of
   the committed R classes are pinned with --stable-ids, and the build fails if one comes out different.
3. Writes an R class for each library package from its own R.txt, with the linked ids.
"""
import io
import os
import re
import subprocess
import sys
import zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, "target")
AARS = os.path.join(TARGET, "aars")
CLASSES = os.path.join(TARGET, "classes")
WORK = os.path.join(TARGET, "android")
GEN_R = os.path.join(TARGET, "generated-sources", "r")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "com.privovio.memeboard"
COMMITTED_R = [
    "src/main/java/com/privovio/memeboard/R.java",
    "src/main/java/ja/burhanrashid52/photoeditor/R.java",
]
RES_DIRS = ["stubs/res", "src/main/res"]


def run(*args):
    result = subprocess.run(args, capture_output=True, text=True)
    if result.returncode != 0:
        sys.exit("failed: %s\n%s%s" % (" ".join(args[:3]), result.stdout, result.stderr))


def unpack_aar(path, name):
    """Extracts classes.jar and libs/*.jar into target/classes; returns (package, R.txt, res dir)."""
    package, r_txt, res_dir = None, "", None
    with zipfile.ZipFile(path) as aar:
        for entry in aar.namelist():
            if entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
                with zipfile.ZipFile(io.BytesIO(aar.read(entry))) as jar:
                    for member in jar.namelist():
                        # META-INF/*.kotlin_module lists the top-level Kotlin functions.
                        if member != "META-INF/MANIFEST.MF" and not member.endswith((".SF", ".RSA", ".DSA")):
                            jar.extract(member, CLASSES)
        if "AndroidManifest.xml" in aar.namelist():
            manifest = aar.read("AndroidManifest.xml").decode("utf-8")
            package = re.search(r'package="([^"]+)"', manifest).group(1)
        if "R.txt" in aar.namelist():
            r_txt = aar.read("R.txt").decode("utf-8")
        res = [e for e in aar.namelist() if e.startswith("res/") and not e.endswith("/")]
        if res:
            res_dir = os.path.join(WORK, "aar-res", name)
            for entry in res:
                aar.extract(entry, res_dir)
            res_dir = os.path.join(res_dir, "res")
    return package, r_txt, res_dir


def committed_ids():
    ids = {}
    for path in COMMITTED_R:
        full = os.path.join(ROOT, path)
        if not os.path.exists(full):
            continue
        kind = None
        for line in open(full, encoding="utf-8"):
            m = re.search(r"static final class (\w+)", line)
            if m:
                kind = m.group(1)
                continue
            m = re.search(r"static final int (\w+) = (\d+);", line)
            if m and kind not in ("styleable",):
                ids[(kind, m.group(1))] = int(m.group(2))
    return ids


def read_symbols(text):
    """R.txt lines: 'int type name 0x...' or 'int[] styleable Name { ... }'."""
    symbols = {}
    for line in text.splitlines():
        parts = line.split(" ", 3)
        if len(parts) == 4:
            symbols[(parts[1], parts[2])] = (parts[0], parts[3])
    return symbols


def write_r_class(package, names, linked):
    by_type = {}
    for kind, name in names:
        if (kind, name) in linked:
            by_type.setdefault(kind, []).append((name,) + linked[(kind, name)])
    lines = ["package %s;" % package, "", "public final class R {"]
    for kind in sorted(by_type):
        lines.append("    public static final class %s {" % kind)
        for name, java_type, value in sorted(by_type[kind]):
            lines.append("        public static %s %s = %s;" % (java_type, name, value))
        lines.append("    }")
    lines.append("}")
    out = os.path.join(GEN_R, package.replace(".", "/"))
    os.makedirs(out, exist_ok=True)
    with open(os.path.join(out, "R.java"), "w", encoding="utf-8") as f:
        f.write("\n".join(lines) + "\n")


def main():
    os.makedirs(CLASSES, exist_ok=True)
    os.makedirs(os.path.join(WORK, "zips"), exist_ok=True)
    libraries = {}
    zips = []
    for aar in sorted(os.listdir(AARS)):
        name = aar[:-4]
        package, r_txt, res_dir = unpack_aar(os.path.join(AARS, aar), name)
        if package and package != APP_PACKAGE:
            libraries.setdefault(package, set()).update(read_symbols(r_txt).keys())
        if res_dir:
            out = os.path.join(WORK, "zips", name + ".zip")
            run("aapt2", "compile", "--dir", res_dir, "-o", out)
            zips.append(out)
    for res in RES_DIRS:
        if os.path.isdir(os.path.join(ROOT, res)):
            out = os.path.join(WORK, "zips", res.replace("/", "_") + ".zip")
            run("aapt2", "compile", "--dir", os.path.join(ROOT, res), "-o", out)
            zips.append(out)

    pinned = committed_ids()
    stable = os.path.join(WORK, "stable-ids.txt")
    with open(stable, "w") as f:
        for (kind, name), value in sorted(pinned.items()):
            # R turns the dots of style names into underscores.
            resource = name.replace("_", ".") if kind == "style" else name
            f.write("%s:%s/%s = 0x%08x\n" % (APP_PACKAGE, kind, resource, value))
    symbols = os.path.join(WORK, "R.txt")
    # This aapt2 predates <queries> (API 30); Robolectric reads the manifest itself, with it.
    manifest = os.path.join(WORK, "AndroidManifest.xml")
    with open(os.path.join(ROOT, "src/main/AndroidManifest.xml"), encoding="utf-8") as f:
        text = re.sub(r"\s*<queries>.*?</queries>", "", f.read(), flags=re.S)
    with open(manifest, "w", encoding="utf-8") as f:
        f.write(text)
    command = ["aapt2", "link", "-o", os.path.join(TARGET, "resources.ap_"),
               "--manifest", manifest,
               "-I", FRAMEWORK, "--auto-add-overlay", "--stable-ids", stable,
               "--java", os.path.join(WORK, "r-unused"), "--output-text-symbols", symbols]
    for z in zips:
        command += ["-R", z]
    run(*command)

    linked = read_symbols(open(symbols, encoding="utf-8").read())
    wrong = ["%s/%s: committed 0x%08x, linked %s" % (kind, name, value, linked[(kind, name)][1])
             for (kind, name), value in sorted(pinned.items())
             if (kind, name) in linked and int(linked[(kind, name)][1], 16) != value]
    if wrong:
        sys.exit("resource ids differ from the committed R classes:\n" + "\n".join(wrong))
    for package, names in libraries.items():
        write_r_class(package, names, linked)


if __name__ == "__main__":
    main()
