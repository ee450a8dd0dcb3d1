#!/usr/bin/env python3
"""Prepares the sources and resources that Maven compiles (run by maven-antrun at generate-sources).

1. target/src-main: a tree of links to src/main/java (and stubs/*/java) without the files that
   out-of-build.txt lists, so that kotlinc and javac both leave exactly those out.
2. Unpacks the AARs that maven-dependency-plugin copied to target/aar/{main,test} and puts their
   classes into target/classes or target/test-classes.
3. Compiles src/main/res with the libraries' res by Debian's aapt (v1) into R.java and
   target/resources.ap_, after rewriting what aapt v1 can't read in the libraries' res.
4. Writes Robolectric's test_config.properties.

Usage: aapt_build.py <project dir> <target dir> <app package> <framework-res.apk>
"""
import os, re, shutil, subprocess, sys, zipfile
from xml.etree import ElementTree as ET

base, target, app_pkg, framework = sys.argv[1:5]
src = os.path.join(base, "src/main/java")


def link_sources():
    out = os.path.join(target, "src-main")
    shutil.rmtree(out, ignore_errors=True)
    left_out = set()
    for line in open(os.environ.get("OOB_FILE") or os.path.join(base, "out-of-build.txt")):
        path = line.split("#")[0].strip()
        if path:
            left_out.add(os.path.normpath(os.path.join(base, path)))
    roots = [src] + sorted(os.path.join(base, "stubs", d, "java") for d in os.listdir(os.path.join(base, "stubs"))
                           if os.path.isdir(os.path.join(base, "stubs", d, "java"))) if os.path.isdir(os.path.join(base, "stubs")) else [src]
    missing = set(left_out)
    for root in roots:
        for d, _, files in os.walk(root):
            for f in files:
                p = os.path.join(d, f)
                if p in left_out:
                    missing.discard(p)
                    continue
                dst = os.path.join(out, os.path.relpath(p, root))
                os.makedirs(os.path.dirname(dst), exist_ok=True)
                os.symlink(p, dst)
    if missing:
        sys.exit("out-of-build.txt names files that do not exist: " + ", ".join(sorted(missing)))


def unpack_aars(scope, classes_dir):
    d = os.path.join(target, "aar", scope)
    libs = []
    if not os.path.isdir(d):
        return libs
    os.makedirs(classes_dir, exist_ok=True)
    for f in sorted(os.listdir(d)):
        if not f.endswith(".aar"):
            continue
        name = f[:-4]
        out = os.path.join(d, name)
        if not os.path.isdir(out):
            with zipfile.ZipFile(os.path.join(d, f)) as z:
                z.extractall(out)
            jars = [os.path.join(out, "classes.jar")]
            if os.path.isdir(os.path.join(out, "libs")):
                jars += [os.path.join(out, "libs", j) for j in os.listdir(os.path.join(out, "libs")) if j.endswith(".jar")]
            for j in jars:
                if os.path.exists(j):
                    with zipfile.ZipFile(j) as z:
                        for n in z.namelist():
                            if not n.endswith("/") and not n.startswith("META-INF/versions/"):
                                z.extract(n, classes_dir)
        libs.append((name, out))
    return libs


QUALIFIER_TOO_NEW = re.compile(r"-v(3[0-9]|[4-9][0-9])(\b|$)")


def rewrite_res(name, res_dir):
    """A copy of a library's res/ that aapt v1 reads."""
    out = os.path.join(target, "aapt-res", name)
    shutil.rmtree(out, ignore_errors=True)
    macros = {}
    for d in os.listdir(res_dir):
        if d.startswith("values"):
            for f in os.listdir(os.path.join(res_dir, d)):
                text = open(os.path.join(res_dir, d, f), encoding="utf-8").read()
                for m in re.finditer(r'<macro name="([^"]+)">(.*?)</macro>', text, re.S):
                    macros[m.group(1)] = m.group(2).strip()
    for d in os.listdir(res_dir):
        if QUALIFIER_TOO_NEW.search(d):
            continue
        os.makedirs(os.path.join(out, d), exist_ok=True)
        for f in os.listdir(os.path.join(res_dir, d)):
            p = os.path.join(res_dir, d, f)
            if not f.endswith(".xml"):
                shutil.copy(p, os.path.join(out, d, f))
                continue
            text = open(p, encoding="utf-8").read()
            text = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macros.get(m.group(1), m.group(0)), text)
            if d.startswith("values"):
                text = re.sub(r'<macro name="[^"]+">.*?</macro>\s*', "", text, flags=re.S)
                text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
                text = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>',
                              r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
                text = re.sub(r'(<attr\s[^>]*name="android:[^"]+")\s+format="[^"]*"', r"\1", text)
                text = re.sub(r'<attr\s+format="[^"]*"\s+(name="android:[^"]+")', r"<attr \1", text)
                text = dedupe_styleable_attrs(text)
            else:
                text = text.replace('"@id/', '"@+id/')
            open(os.path.join(out, d, f), "w", encoding="utf-8").write(text)
    return out


def dedupe_styleable_attrs(text):
    def fix(m):
        seen, lines = set(), []
        for a in re.findall(r"<attr\b[^>]*?(?:/>|>.*?</attr>)", re.sub(r"<!--.*?-->", "", m.group(2), flags=re.S), re.S):
            n = re.search(r'name="([^"]+)"', a).group(1)
            if n not in seen:
                seen.add(n)
                lines.append(a)
        return m.group(1) + "".join(lines) + m.group(3)
    return re.sub(r"(<declare-styleable[^>]*>)(.*?)(</declare-styleable>)", fix, text, flags=re.S)


def aar_package(out):
    m = os.path.join(out, "AndroidManifest.xml")
    return ET.parse(m).getroot().get("package") if os.path.exists(m) else None


def run_aapt(libs):
    fw = os.path.join(base, "tools/fw-ext")
    fw_apk = os.path.join(target, "fw-ext.apk")
    subprocess.run(["aapt", "package", "-f", "-x", "-M", os.path.join(fw, "AndroidManifest.xml"),
                    "-S", os.path.join(fw, "res"), "-F", fw_apk], check=True, capture_output=True)
    res_dirs, packages = [], []
    for name, out in libs:
        pkg = aar_package(out)
        res = os.path.join(out, "res")
        if pkg and pkg not in packages and pkg != app_pkg:
            packages.append(pkg)
        if os.path.isdir(res) and os.listdir(res):
            res_dirs.append(rewrite_res(name, res))
    gen = os.path.join(target, "generated-sources/r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", os.path.join(base, "src/main/AndroidManifest.xml"), "-I", framework, "-I", fw_apk,
           "-J", gen, "-F", os.path.join(target, "resources.ap_"),
           "--min-sdk-version", "21", "--target-sdk-version", "29"]
    if os.path.isdir(os.path.join(base, "src/main/res")):
        cmd += ["-S", os.path.join(base, "src/main/res")]
    if os.path.isdir(os.path.join(base, "src/main/assets")):
        cmd += ["-A", os.path.join(base, "src/main/assets")]
    for r in res_dirs:
        cmd += ["-S", r]
    open(os.path.join(target, "aapt-cmd.txt"), "w").write(" ".join(cmd) + "\n")
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.exit("aapt failed:\n" + r.stderr)
    app_r = os.path.join(gen, *app_pkg.split("."), "R.java")
    text = open(app_r, encoding="utf-8").read()
    text = re.sub(r"/\*.*?\*/", "", text, flags=re.S)
    text = re.sub(r"public static final class (\w+)", r"public static class \1", text)
    open(app_r, "w", encoding="utf-8").write(text)
    kinds = re.findall(r"public static class (\w+) \{", text)
    for pkg in packages:
        d = os.path.join(gen, *pkg.split("."))
        os.makedirs(d, exist_ok=True)
        body = "".join(f"  public static final class {k} extends {app_pkg}.R.{k} {{ private {k}() {{}} }}\n" for k in kinds)
        open(os.path.join(d, "R.java"), "w").write(f"package {pkg};\n\npublic final class R {{\n{body}}}\n")


def test_config():
    d = os.path.join(target, "test-classes/com/android/tools")
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, "test_config.properties"), "w") as f:
        f.write(f"android_merged_manifest={base}/src/main/AndroidManifest.xml\n"
                f"android_resource_apk={target}/resources.ap_\n"
                f"android_merged_assets={base}/src/main/assets\n"
                f"android_custom_package={app_pkg}\n")


link_sources()
main_libs = unpack_aars("main", os.path.join(target, "classes"))
test_libs = unpack_aars("test", os.path.join(target, "test-classes"))
run_aapt(main_libs + test_libs)
test_config()
