#!/usr/bin/env python3
"""Turns the roots in tools/roots.txt into a flat list of explicit Maven dependencies.

Gradle-published Android poms use hard version ranges, put `implementation` deps under
runtime scope and leave out <type>aar</type>, so Maven cannot resolve them transitively.
This walks the poms itself (fetching missing ones with Maven), picks the highest version
of each group:artifact as Gradle does, lines up the groups released together, and writes
the list into pom.xml between the deps:begin / deps:end markers, each entry with all of
its own dependencies excluded.

Usage: python3 tools/flatten_deps.py   (from the project root)
"""
import os, re, subprocess, sys, tempfile
import xml.etree.ElementTree as ET

M2 = os.path.expanduser("~/.m2/repository")
ALIGNED = re.compile(r"^(androidx\.(lifecycle|collection|activity|compose\..*|room|sqlite)|org\.jetbrains\.kotlinx)$")
# Kotlin Multiplatform groups: a root g:a whose g:a-android or g:a-jvm is listed is left out, and so
# is g:a-jvm beside g:a-android.
KMP = re.compile(r"^(androidx\..*|org\.jetbrains\..*|io\.coil-kt\..*|com\.squareup\.okio)$")
# The old support library that expandablerecyclerview 1.0 names is left out: AndroidX stands in its place.
SKIP = re.compile(r"^(androidx\.room:room-compiler|com\.android\.support:(appcompat|recyclerview)-v7|org\.jetbrains\.skiko:.*|org\.jetbrains\.kotlin:.*|junit:.*|org\.hamcrest:.*|javax\.inject:.*)$")


def vkey(v):
    return [int(p) if p.isdigit() else -1 for p in re.split(r"[.\-]", v)]


def pom_path(g, a, v):
    return os.path.join(M2, g.replace(".", "/"), a, v, f"{a}-{v}.pom")


def fetch(gavs):
    gavs = [x for x in gavs if not os.path.exists(pom_path(*x))]
    if not gavs:
        return
    deps = "".join(
        f"<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>"
        f"<type>pom</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId>"
        f"</exclusion></exclusions></dependency>" for g, a, v in gavs)
    with tempfile.TemporaryDirectory() as d:
        with open(os.path.join(d, "pom.xml"), "w") as f:
            f.write("<project><modelVersion>4.0.0</modelVersion><groupId>x</groupId><artifactId>x</artifactId>"
                    f"<version>1</version><packaging>pom</packaging><dependencies>{deps}</dependencies></project>")
        r = subprocess.run(["mvn", "-q", "-B", "-f", os.path.join(d, "pom.xml"), "dependency:resolve"],
                           capture_output=True, text=True)
    if r.returncode != 0 and len(gavs) > 1:
        for x in gavs:  # one missing pom stops a batch: retry one by one
            fetch([x])


def text(e, tag, ns):
    c = e.find(ns + tag)
    return c.text.strip() if c is not None and c.text else None


def read_pom(g, a, v):
    p = pom_path(g, a, v)
    fetch([(g, a, v)])
    if not os.path.exists(p):
        sys.exit(f"missing pom {g}:{a}:{v}")
    root = ET.parse(p).getroot()
    ns = root.tag[:root.tag.index("}") + 1] if root.tag.startswith("{") else ""
    packaging = text(root, "packaging", ns) or "jar"
    deps = []
    for d in root.findall(f"{ns}dependencies/{ns}dependency"):
        scope = text(d, "scope", ns) or "compile"
        if scope not in ("compile", "runtime") or text(d, "optional", ns) == "true":
            continue
        dv = text(d, "version", ns)
        if not dv:
            continue
        dv = dv.strip("[]()").split(",")[0]
        deps.append((text(d, "groupId", ns), text(d, "artifactId", ns), dv))
    return packaging, deps


def main():
    roots = []
    for line in open("tools/roots.txt"):
        line = line.split("#")[0].strip()
        if line:
            p = line.split(":")
            roots.append(((p[0], p[1], p[2]), p[3] if len(p) > 3 else "compile"))
    best, scope, info = {}, {}, {}
    while True:
        # versions: highest per g:a, then aligned per group
        want = {}
        frontier = [(gav, s) for gav, s in roots]
        seen = set()
        changed = False
        while frontier:
            fetch([gav for gav, _ in frontier if (gav, _) not in seen])
            nxt = []
            for (g, a, v), s in frontier:
                if ((g, a, v), s) in seen:
                    continue
                seen.add(((g, a, v), s))
                if SKIP.match(f"{g}:{a}"):
                    continue
                if (g, a) not in best or vkey(v) > vkey(best[(g, a)]):
                    best[(g, a)] = v
                    changed = True
                if s == "compile" or scope.get((g, a)) != "compile":
                    scope[(g, a)] = "compile" if s == "compile" or scope.get((g, a)) == "compile" else "test"
                v = best[(g, a)]
                if (g, a, v) not in info:
                    info[(g, a, v)] = read_pom(g, a, v)
                for d in info[(g, a, v)][1]:
                    nxt.append((d, s))
            frontier = nxt
        groups = {}
        for (g, a), v in best.items():
            if ALIGNED.match(g) and (g not in groups or vkey(v) > vkey(groups[g])):
                groups[g] = v
        for (g, a), v in list(best.items()):
            if g in groups and best[(g, a)] != groups[g]:
                if os.path.exists(pom_path(g, a, groups[g])) or fetch([(g, a, groups[g])]) or os.path.exists(pom_path(g, a, groups[g])):
                    best[(g, a)] = groups[g]
                    changed = True
        if not changed:
            break
        roots = [((g, a, v), scope[(g, a)]) for (g, a), v in best.items()] + roots
    out = []
    for (g, a), v in sorted(best.items(), key=lambda x: (scope[x[0]] != "compile", x[0])):
        if KMP.match(g) and ((g, a + "-android") in best or (g, a + "-jvm") in best
                             or (a.endswith("-jvm") and (g, a[:-4] + "-android") in best)):
            continue
        packaging = info[(g, a, v)][0] if (g, a, v) in info else read_pom(g, a, v)[0]
        if packaging == "pom":
            continue
        t = "aar" if packaging == "aar" else "jar"
        out.append(f"    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>"
                   + (f"<type>aar</type>" if t == "aar" else "")
                   + ("<scope>test</scope>" if scope[(g, a)] == "test" else "")
                   + "<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>")
    pom = open("pom.xml").read()
    pom = re.sub(r"(<!-- deps:begin -->\n).*?(\s*<!-- deps:end -->)", lambda m: m.group(1) + "\n".join(out) + m.group(2), pom, flags=re.S)
    open("pom.xml", "w").write(pom)
    print(f"{len(out)} dependencies written")


if __name__ == "__main__":
    main()
