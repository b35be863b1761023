#!/usr/bin/env python3
"""Android side of the Maven build (run by exec-maven-plugin in generate-sources).

- unpacks the classes.jar (and libs/*.jar) of every AAR that Maven copied to target/aar/files
  into target/classes (those only the tests use, target/aar/test-files, into target/test-classes):
  Maven puts no AAR on a class path, and the output folders are on it;
- copies each AAR's res/ through the pre-pass that Debian's aapt (API 29) needs;
- runs aapt over src/main/res and those copies: R classes for com.stripe.cots and every AAR
  package go to target/generated-sources/aapt, the resource table to target/aar/resources.ap_;
- writes com/android/tools/test_config.properties for Robolectric's binary resources.
"""
import glob, io, os, re, shutil, subprocess, sys, zipfile

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.abspath(sys.argv[1]) if len(sys.argv) > 1 else os.path.join(BASE, "target")
AAR = os.path.join(TARGET, "aar")
GEN = os.path.join(TARGET, "generated-sources", "aapt")
MANIFEST = os.path.join(BASE, "src", "main", "AndroidManifest.xml")
OWN_RES = os.path.join(BASE, "src", "main", "res")
ASSETS = os.path.join(BASE, "src", "main", "assets")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
R_PACKAGE = "com.stripe.cots"
LSTAR = 0x01010647


def unpack_classes(aars, out):
    for aar in aars:
        with zipfile.ZipFile(aar) as z:
            for name in [n for n in z.namelist() if n == "classes.jar" or re.match(r"libs/.*\.jar$", n)]:
                with zipfile.ZipFile(io.BytesIO(z.read(name))) as jar:
                    for entry in jar.namelist():
                        if not entry.endswith("/") and (not entry.startswith("META-INF/") or entry.endswith(".kotlin_module")):
                            jar.extract(entry, out)


def too_new(folder):
    m = re.search(r"-v(\d+)$", folder)
    return m is not None and int(m.group(1)) >= 30


def styleable_fix(block):
    block = re.sub(r'<attr\b[^>]*name="android:[^"]+"[^>]*>',
                   lambda m: re.sub(r'\s+format="[^"]*"', "", m.group(0)), block)
    seen, lines = set(), []
    for m in re.finditer(r'<attr\b[^>]*?(/>|>.*?</attr>)|[^<]+|<[^>]*>', block, re.S):
        part = m.group(0)
        name = re.match(r'<attr\b[^>]*?\sname="([^"]+)"', part)
        if name:
            if name.group(1) in seen:
                continue
            seen.add(name.group(1))
        lines.append(part)
    return "".join(lines)


def prepass(text, folder, macros):
    text = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macros.get(m.group(1), m.group(0)), text)
    text = re.sub(r"\s*<macro\b[^>]*>.*?</macro>", "", text, flags=re.S)
    text = re.sub(r"<id\s+name=", '<item type="id" name=', text)
    if folder.startswith("layout"):
        text = text.replace('"@id/', '"@+id/')
    text = re.sub(r"<declare-styleable\b.*?</declare-styleable>", lambda m: styleable_fix(m.group(0)), text, flags=re.S)
    text = re.sub(r'<dimen\s+name="([^"]+)">([^<]*%)</dimen>',
                  r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
    text = re.sub(r'\s*android:lStar="[^"]*"', "", text)
    text = re.sub(r'\s*<attr\s+name="android:lStar"\s*/>', "", text)
    text = re.sub(r'\s*<item\s+name="android:lStar">[^<]*</item>', "", text)
    return text


def copy_res(aars):
    dirs, packages, macros, sources = [], [], {}, []
    for aar in aars:
        name = os.path.splitext(os.path.basename(aar))[0]
        with zipfile.ZipFile(aar) as z:
            manifest = z.read("AndroidManifest.xml").decode("utf-8")
            packages.append(re.search(r'package="([^"]+)"', manifest).group(1))
            files = [n for n in z.namelist() if n.startswith("res/") and not n.endswith("/")]
            if not files:
                continue
            for n in files:
                data = z.read(n)
                if n.endswith(".xml"):
                    text = data.decode("utf-8")
                    for m in re.finditer(r'<macro\s+name="([^"]+)">([^<]*)</macro>', text):
                        macros[m.group(1)] = m.group(2).strip()
                    sources.append((name, n, text))
                else:
                    sources.append((name, n, data))
            dirs.append(os.path.join(AAR, "res", name))
    for name, n, content in sources:
        folder = n.split("/")[1]
        if too_new(folder):
            continue
        dest = os.path.join(AAR, "res", name, n[len("res/"):])
        os.makedirs(os.path.dirname(dest), exist_ok=True)
        if isinstance(content, str):
            with open(dest, "w", encoding="utf-8") as f:
                f.write(prepass(content, folder, macros))
        else:
            with open(dest, "wb") as f:
                f.write(content)
    return dirs, sorted(set(packages) - {R_PACKAGE})


def add_lstar():
    # android:lStar (API 31) is not in API 29's framework-res, so the pre-pass dropped it; core's
    # code reads ColorStateListItem_android_lStar: put it back into every generated R, sorted by id.
    for path in glob.glob(os.path.join(GEN, "**", "R.java"), recursive=True):
        with open(path, encoding="utf-8") as f:
            text = f.read()
        m = re.search(r"(public static final int\[\] ColorStateListItem = \{)([^}]*)\}", text)
        if not m:
            continue
        ids = [int(v, 16) for v in re.findall(r"0x[0-9a-fA-F]+", m.group(2))]
        pos = sum(1 for v in ids if v < LSTAR)
        ids.insert(pos, LSTAR)
        text = text[:m.start(2)] + "\n            " + ", ".join("0x%08x" % v for v in ids) + "\n        " + text[m.end(2):]
        text = re.sub(r"(public static final int ColorStateListItem_\w+ = )(\d+);",
                      lambda f: f.group(1) + str(int(f.group(2)) + (int(f.group(2)) >= pos)) + ";", text)
        text = text.replace("public static final int ColorStateListItem_alpha",
                            "public static final int ColorStateListItem_android_lStar = %d;\n        "
                            "public static final int ColorStateListItem_alpha" % pos, 1)
        with open(path, "w", encoding="utf-8") as f:
            f.write(text)


def drop_color_class():
    # com/stripe/cots/R$color.java is a source file of its own: R must not hold a nested color.
    path = os.path.join(GEN, *R_PACKAGE.split("."), "R.java")
    with open(path, encoding="utf-8") as f:
        text = f.read()
    text = re.sub(r"\n    public static final class color \{.*?\n    \}", "", text, flags=re.S)
    with open(path, "w", encoding="utf-8") as f:
        f.write(text)


def main():
    aars = sorted(glob.glob(os.path.join(AAR, "files", "*.aar")))
    shutil.rmtree(os.path.join(AAR, "res"), ignore_errors=True)
    shutil.rmtree(GEN, ignore_errors=True)
    os.makedirs(GEN, exist_ok=True)
    unpack_classes(aars, os.path.join(TARGET, "classes"))
    main_names = {os.path.basename(a) for a in aars}
    unpack_classes([a for a in sorted(glob.glob(os.path.join(AAR, "test-files", "*.aar")))
                    if os.path.basename(a) not in main_names], os.path.join(TARGET, "test-classes"))
    dirs, packages = copy_res(aars)
    apk = os.path.join(AAR, "resources.ap_")
    cmd = ["aapt", "package", "-f", "-m", "-M", MANIFEST, "-S", OWN_RES]
    for d in dirs:
        cmd += ["-S", d]
    if os.path.isdir(ASSETS):
        cmd += ["-A", ASSETS]
    cmd += ["--auto-add-overlay", "--custom-package", R_PACKAGE, "--extra-packages", ":".join(packages),
            "-I", FRAMEWORK, "-J", GEN, "-F", apk]
    subprocess.run(cmd, check=True)
    add_lstar()
    drop_color_class()
    props = os.path.join(AAR, "test-config", "com", "android", "tools", "test_config.properties")
    os.makedirs(os.path.dirname(props), exist_ok=True)
    with open(props, "w") as f:
        f.write("android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n"
                % (MANIFEST, apk, R_PACKAGE))


if __name__ == "__main__":
    sys.exit(main())
