#!/usr/bin/env python3
"""Android steps of the Maven build (pom.xml runs it in generate-sources).

Unpacks the AARs that Maven copied to target/aars (their classes go to target/classes or
target/test-classes), runs Debian's aapt v1 over src/main/res and the libraries' res (graphs in
res/navigation become res/xml), writes the R classes of the app's packages and of each library,
and tells Robolectric where the manifest and the resource apk are.
"""
import glob, os, re, shutil, subprocess, zipfile

TARGET = "target"
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
MANIFEST = os.path.abspath("src/main/AndroidManifest.xml")
APP_PACKAGES = ["com.syrotra", "com.gallelix", "com.syrotra.common", "com.syrotra.cards", "com.syrotra.litesdk",
                "com.syrotra.profile", "com.syrotra.transactions", "com.kyc.ondato"]
OWN_R = {"androidx.cardview", "androidx.lifecycle.viewmodel.ktx", "androidx.lifecycle.viewmodel.savedstate"}
SRC = os.path.join(TARGET, "generated-sources", "r")


def fix_library_values(path):
    with open(path, encoding="utf-8") as f:
        text = f.read()
    fixed = re.sub(r"<id\s+name=(\"[^\"]*\")\s*/>", r'<item type="id" name=\1/>', text)
    fixed = re.sub(r"<attr\s+format=\"[^\"]*\"\s+name=(\"android:[^\"]*\")", r"<attr name=\1", fixed)
    fixed = re.sub(r"<attr\s+name=(\"android:[^\"]*\")\s+format=\"[^\"]*\"", r"<attr name=\1", fixed)
    if fixed != text:
        with open(path, "w", encoding="utf-8") as f:
            f.write(fixed)


def unpack(aar, classes_dir):
    name = os.path.basename(aar)[:-4]
    out = os.path.join(TARGET, "aar", name)
    if not os.path.isdir(out):
        with zipfile.ZipFile(aar) as z:
            z.extractall(out)
        for values in glob.glob(os.path.join(out, "res", "values*", "*.xml")):
            fix_library_values(values)
        for jar in [os.path.join(out, "classes.jar")] + glob.glob(os.path.join(out, "libs", "*.jar")):
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    z.extractall(classes_dir, [n for n in z.namelist() if n != "META-INF/MANIFEST.MF"])
    return out


def read_symbols(path):
    symbols = {}
    with open(path, encoding="utf-8") as f:
        for line in f:
            kind, rtype, name, value = line.rstrip("\n").split(" ", 3)
            symbols[(rtype, name)] = (kind, value)
    return symbols


def write_r(package, keys, symbols, extra=None):
    classes = {}
    for rtype, name in keys:
        if (rtype, name) in symbols:
            kind, value = symbols[(rtype, name)]
            classes.setdefault(rtype, []).append("    public static final %s %s = %s;" % (kind, name, value))
    for rtype, lines in (extra or {}).items():
        classes.setdefault(rtype, []).extend(lines)
    body = "".join("  public static final class %s {\n%s\n  }\n" % (t, "\n".join(l)) for t, l in sorted(classes.items()))
    folder = os.path.join(SRC, *package.split("."))
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, "R.java"), "w", encoding="utf-8") as f:
        f.write("package %s;\n\npublic final class R {\n%s}\n" % (package, body))


def app_res():
    out = os.path.join(TARGET, "res-app")
    shutil.rmtree(out, ignore_errors=True)
    shutil.copytree("src/main/res", out)
    graphs = []
    nav = os.path.join(out, "navigation")
    if os.path.isdir(nav):
        os.makedirs(os.path.join(out, "xml"), exist_ok=True)
        for graph in os.listdir(nav):
            graphs.append(graph[:-4])
            shutil.move(os.path.join(nav, graph), os.path.join(out, "xml", graph))
        os.rmdir(nav)
    for path in glob.glob(os.path.join(out, "*", "*.xml")):
        with open(path, encoding="utf-8") as f:
            text = f.read()
        if "@navigation/" in text:
            with open(path, "w", encoding="utf-8") as f:
                f.write(text.replace("@navigation/", "@xml/"))
    return out, graphs


def declare_ids(res_dirs):
    ids = set()
    for res in res_dirs:
        for path in glob.glob(os.path.join(res, "*", "*.xml")):
            with open(path, encoding="utf-8", errors="replace") as f:
                ids.update(re.findall(r"@\+?id/([A-Za-z0-9_.]+)", f.read()))
    out = os.path.join(TARGET, "res-ids")
    os.makedirs(os.path.join(out, "values"), exist_ok=True)
    with open(os.path.join(out, "values", "ids.xml"), "w", encoding="utf-8") as f:
        f.write("<resources>\n%s</resources>\n" % "".join('<item type="id" name="%s"/>\n' % i for i in sorted(ids)))
    return out


def main():
    shutil.rmtree(SRC, ignore_errors=True)
    classes, test_classes = os.path.join(TARGET, "classes"), os.path.join(TARGET, "test-classes")
    main_aars = sorted(glob.glob(os.path.join(TARGET, "aars", "main", "*.aar")))
    main_names = {os.path.basename(a) for a in main_aars}
    libraries = [unpack(a, classes) for a in main_aars]
    for aar in sorted(glob.glob(os.path.join(TARGET, "aars", "test", "*.aar"))):
        if os.path.basename(aar) not in main_names:
            unpack(aar, test_classes)
    res_app, graphs = app_res()
    lib_res = [os.path.join(l, "res") for l in libraries if os.path.isdir(os.path.join(l, "res"))]
    res_dirs = [res_app, declare_ids([res_app] + lib_res)] + lib_res
    os.makedirs(os.path.join(TARGET, "aapt"), exist_ok=True)
    command = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", MANIFEST, "-I", FRAMEWORK,
               "-J", os.path.join(TARGET, "aapt"), "--output-text-symbols", TARGET,
               "-F", os.path.join(TARGET, "resources.ap_")]
    for res in res_dirs:
        command += ["-S", res]
    subprocess.run(command, check=True)
    symbols = read_symbols(os.path.join(TARGET, "R.txt"))
    navigation = {"navigation": ["    public static final int %s = %s;" % (g, symbols[("xml", g)][1]) for g in graphs]}
    for package in APP_PACKAGES:
        write_r(package, list(symbols), symbols, navigation if graphs else None)
    for library in libraries:
        r_txt = os.path.join(library, "R.txt")
        with open(os.path.join(library, "AndroidManifest.xml"), encoding="utf-8") as f:
            package = re.search(r'package="([^"]+)"', f.read()).group(1)
        if package not in OWN_R and os.path.exists(r_txt) and os.path.getsize(r_txt):
            write_r(package, list(read_symbols(r_txt)), symbols)
    config = os.path.join(test_classes, "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w", encoding="utf-8") as f:
        f.write("android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.syrotra\n"
                % (MANIFEST, os.path.abspath(os.path.join(TARGET, "resources.ap_"))))


if __name__ == "__main__":
    main()
