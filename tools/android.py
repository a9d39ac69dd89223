#!/usr/bin/env python3
"""Android build step for Maven (there is no Android SDK here).

Usage: android.py <build directory>
- unpacks each AAR's classes.jar (and libs/*.jar) into classes/ (test AARs into test-classes/);
- copies each AAR's res/ into aar-res/, rewritten where Debian's aapt v1 (Android 10) refuses newer forms;
- runs aapt on the app's manifest and resources plus the AARs' resources: resources.ap_ and the app's R.java;
- writes an R.java for each AAR package (its own symbols, the merged ids);
- writes com/android/tools/test_config.properties for Robolectric.
"""
import glob, os, re, shutil, subprocess, sys, zipfile

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
target = os.path.abspath(sys.argv[1])
base = os.path.abspath(os.path.join(os.path.dirname(__file__), ".."))
manifest = os.path.join(base, "src/main/AndroidManifest.xml")
gen = os.path.join(target, "generated-sources/r")


def unpack_classes(aar, dest):
    with zipfile.ZipFile(aar) as z:
        for name in z.namelist():
            if name == "classes.jar" or (name.startswith("libs/") and name.endswith(".jar")):
                jar = os.path.join(target, "tmp.jar")
                with open(jar, "wb") as f:
                    f.write(z.read(name))
                with zipfile.ZipFile(jar) as j:
                    for entry in j.namelist():
                        if not entry.endswith("/") and entry != "META-INF/MANIFEST.MF":
                            j.extract(entry, dest)
                os.remove(jar)


def fix_values(text):
    text = re.sub(r"<id\b([^>]*?)/>", r'<item type="id"\1/>', text)
    text = re.sub(r"<id\b([^>]*?)>\s*</id>", r'<item type="id"\1/>', text)
    text = re.sub(r'<dimen name="([^"]+)">([-0-9.]+%p?)</dimen>',
                  r'<item name="\1" type="dimen" format="fraction">\2</item>', text)

    def styleable(m):
        seen, out = set(), []
        for line in m.group(0).split("\n"):
            a = re.search(r'<attr\b[^>]*?\bname="([^"]+)"', line)
            if a:
                name = a.group(1)
                if name == "android:lStar":
                    line = line.replace('name="android:lStar"', 'name="android_lStar" format="float"')
                    name = "android_lStar"
                if name in seen:
                    continue
                seen.add(name)
                if name.startswith("android:"):
                    line = re.sub(r'\s+format="[^"]*"', "", line)
            out.append(line)
        return "\n".join(out)

    return re.sub(r"<declare-styleable.*?</declare-styleable>", styleable, text, flags=re.S)


def copy_res(aar, dest):
    macros = {}
    with zipfile.ZipFile(aar) as z:
        names = [n for n in z.namelist() if n.startswith("res/") and not n.endswith("/")]
        for name in names:
            folder = name.split("/")[1]
            api = re.search(r"-v(\d+)$", folder)
            if api and int(api.group(1)) >= 30:
                continue
            data = z.read(name)
            if name.endswith(".xml"):
                text = data.decode("utf-8")
                for k, v in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text):
                    macros[k] = v.strip()
                text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", text)
                if folder.startswith("values"):
                    text = fix_values(text)
                else:
                    text = text.replace('"@id/', '"@+id/')
                text = re.sub(r'\s+android:lStar="[^"]*"', "", text)
                data = text.encode("utf-8")
            path = os.path.join(dest, name)
            os.makedirs(os.path.dirname(path), exist_ok=True)
            with open(path, "wb") as f:
                f.write(data)
    if macros:
        for path in glob.glob(os.path.join(dest, "res/**/*.xml"), recursive=True):
            text = open(path, encoding="utf-8").read()
            new = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macros.get(m.group(1), m.group(0)), text)
            if new != text:
                open(path, "w", encoding="utf-8").write(new)


def aar_package(aar):
    with zipfile.ZipFile(aar) as z:
        text = z.read("AndroidManifest.xml").decode("utf-8")
        symbols = z.read("R.txt").decode("utf-8") if "R.txt" in z.namelist() else ""
    return re.search(r'package="([^"]+)"', text).group(1), symbols


def parse_symbols(text):
    table = {}
    for line in text.splitlines():
        parts = line.split(" ", 3)
        if len(parts) == 4:
            table[(parts[1], parts[2])] = (parts[0], parts[3])
    return table


def write_r(package, symbols, merged):
    by_type = {}
    for (rtype, name) in symbols:
        if (rtype, name) in merged:
            by_type.setdefault(rtype, []).append((name,) + merged[(rtype, name)])
    lines = ["package %s;" % package, "", "public final class R {"]
    for rtype in sorted(by_type):
        lines.append("  public static final class %s {" % rtype)
        for name, jtype, value in sorted(by_type[rtype]):
            if jtype == "int[]":
                value = "new int[]" + value
            lines.append("    public static %s %s = %s;" % (jtype, name, value))
        lines.append("  }")
    lines.append("}")
    path = os.path.join(gen, package.replace(".", "/"), "R.java")
    os.makedirs(os.path.dirname(path), exist_ok=True)
    open(path, "w").write("\n".join(lines) + "\n")


def main():
    stamp = os.path.join(target, "aar-res/.unpacked")
    compile_aars = sorted(glob.glob(os.path.join(target, "aar/compile/*.aar")) +
                          glob.glob(os.path.join(target, "aar/provided/*.aar")))
    test_aars = sorted(glob.glob(os.path.join(target, "aar/test/*.aar")))
    res_dirs = []
    if not os.path.exists(stamp):
        shutil.rmtree(os.path.join(target, "aar-res"), ignore_errors=True)
        for aar in compile_aars:
            unpack_classes(aar, os.path.join(target, "classes"))
        for aar in test_aars:
            unpack_classes(aar, os.path.join(target, "test-classes"))
    for aar in compile_aars:
        dest = os.path.join(target, "aar-res", os.path.basename(aar)[:-4])
        if not os.path.exists(stamp):
            copy_res(aar, dest)
        if os.path.isdir(os.path.join(dest, "res")):
            res_dirs.append(os.path.join(dest, "res"))
    open(stamp, "w").close()

    symbols_dir = os.path.join(target, "r-symbols")
    os.makedirs(gen, exist_ok=True)
    os.makedirs(symbols_dir, exist_ok=True)
    apk = os.path.join(target, "resources.ap_")
    cmd = ["aapt", "package", "-f", "--auto-add-overlay", "--no-version-vectors", "-M", manifest, "-I", FRAMEWORK,
           "-S", os.path.join(base, "src/main/res")]
    for d in res_dirs:
        cmd += ["-S", d]
    cmd += ["-F", apk, "-m", "-J", gen, "--output-text-symbols", symbols_dir]
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode != 0:
        sys.stderr.write(result.stderr)
        sys.exit(result.returncode)

    merged = parse_symbols(open(os.path.join(symbols_dir, "R.txt")).read())
    app_package = "national.digital.library"
    for aar in compile_aars:
        package, text = aar_package(aar)
        if package != app_package and text:
            write_r(package, parse_symbols(text), merged)

    config = os.path.join(target, "test-classes/com/android/tools/test_config.properties")
    os.makedirs(os.path.dirname(config), exist_ok=True)
    assets = os.path.join(base, "src/main/assets")
    with open(config, "w") as f:
        f.write("android_merged_manifest=%s\n" % manifest)
        f.write("android_merged_resources=%s\n" % os.path.join(base, "src/main/res"))
        f.write("android_merged_assets=%s\n" % assets)
        f.write("android_resource_apk=%s\n" % apk)
        f.write("android_custom_package=%s\n" % app_package)


main()
