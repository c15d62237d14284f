#!/usr/bin/env python3
"""Gradle-like resolver for Android (AAR) dependency graphs, emitting a flat,
fully pinned Maven <dependencies> block (every entry with *:* exclusions).

Why: the POMs of AndroidX / Google / KMP Android libraries don't resolve
sanely under Maven: AAR deps declared without <type>aar</type>, KMP
"-android" variants referenced as jar, strict [x,x] ranges that conflict,
version alignment expressed as POM dependencyManagement (Gradle constraints).
So we resolve like Gradle (highest version wins, POM dependencyManagement of a
module = constraints on its siblings) and hand Maven a flat list.

Usage: tools/lockdeps.py deps.txt  -> rewrites the block between
  <!-- BEGIN LOCKED ANDROID DEPS --> and <!-- END LOCKED ANDROID DEPS -->
in pom.xml.  deps.txt lines: "g:a:v [test]"; "exclude g:a" drops a module
(and what only it brings); "force g:a:v" pins a version.
Needs only `mvn` (downloads POMs in batches through the configured repos).
"""
import os, re, subprocess, sys, tempfile
import xml.etree.ElementTree as ET

M2 = os.path.expanduser(os.environ.get("M2_REPO", "~/.m2/repository"))
NS = "{http://maven.apache.org/POM/4.0.0}"


def vkey(v):
    parts = re.split(r"[.\-]", v)
    out = []
    for p in parts:
        if p.isdigit():
            out.append((2, int(p), ""))
        else:  # alpha/beta/rc < release
            m = re.match(r"([a-zA-Z]+)(\d*)", p)
            rank = {"alpha": 0, "beta": 1, "rc": 2}.get(m.group(1).lower() if m else p, 0) if m else 0
            out.append((1, rank, p))
    out.append((1.5, 0, ""))
    return out


def clean_version(v):
    v = v.strip()
    m = re.match(r"^[\[(]([^,\])]*)(,([^\])]*))?[\])]$", v)
    if m:
        lo, hi = m.group(1).strip(), (m.group(3) or "").strip()
        return lo or hi
    return v


def pom_path(g, a, v, ext="pom"):
    return os.path.join(M2, g.replace(".", "/"), a, v, f"{a}-{v}.{ext}")


def mvn_fetch(coords, ext, split=True):
    """Download artifacts g:a:v with the given extension in one mvn run (one a run, side by side, if the batch fails)."""
    coords = [c for c in coords if not os.path.exists(pom_path(*c, ext=ext))]
    if not coords:
        return
    if len(coords) > 1 and split:
        mvn_fetch(coords, ext, split=False)
        from concurrent.futures import ThreadPoolExecutor
        with ThreadPoolExecutor(8) as ex:
            list(ex.map(lambda c: mvn_fetch([c], ext, split=False), coords))
        return
    with tempfile.TemporaryDirectory() as d:
        deps = "".join(
            f"<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>"
            f"<type>{ext}</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId>"
            f"</exclusion></exclusions></dependency>" for g, a, v in coords)
        open(os.path.join(d, "pom.xml"), "w").write(
            '<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
            f'<groupId>lock</groupId><artifactId>lock</artifactId><version>1</version><dependencies>{deps}'
            '</dependencies></project>')
        subprocess.run(["mvn", "-q", "-B", "dependency:resolve", "-DexcludeTransitive=true"], cwd=d,
                       stdout=subprocess.DEVNULL, stderr=subprocess.DEVNULL)


_poms = {}


def read_pom(g, a, v):
    key = (g, a, v)
    if key in _poms:
        return _poms[key]
    p = pom_path(g, a, v)
    if not os.path.exists(p):
        mvn_fetch([key], "pom")
    if not os.path.exists(p):
        # an older version that a library asks for may not be served; the highest requested version wins anyway
        print(f"warning: cannot fetch POM {g}:{a}:{v}", file=sys.stderr)
        _poms[key] = None
        return None
    root = ET.parse(p).getroot()
    t = lambda e, n: (e.findtext(NS + n) or "").strip()
    props = {}
    pe = root.find(NS + "properties")
    if pe is not None:
        for c in pe:
            props[c.tag.replace(NS, "")] = (c.text or "").strip()
    parent = root.find(NS + "parent")
    pinfo = None
    if parent is not None:
        pinfo = read_pom(t(parent, "groupId"), t(parent, "artifactId"), t(parent, "version"))
        for k, val in pinfo["props"].items():
            props.setdefault(k, val)
    props.update({"project.version": v, "pom.version": v, "version": v,
                  "project.groupId": g, "project.artifactId": a})

    def sub(s):
        for _ in range(5):
            s = re.sub(r"\$\{([^}]+)\}", lambda m: props.get(m.group(1), m.group(0)), s)
        return s

    mgmt = {}
    dm = root.find(f"{NS}dependencyManagement/{NS}dependencies")
    own_constraints = []
    if dm is not None:
        for d in dm.findall(NS + "dependency"):
            dg, da, dv = sub(t(d, "groupId")), sub(t(d, "artifactId")), sub(t(d, "version"))
            if t(d, "scope") == "import":
                continue
            mgmt[(dg, da)] = clean_version(dv)
            own_constraints.append((dg, da, clean_version(dv)))
    if pinfo:
        for k, val in pinfo["mgmt"].items():
            mgmt.setdefault(k, val)
    deps = []
    de = root.find(f"{NS}dependencies")
    if de is not None:
        for d in de.findall(NS + "dependency"):
            scope = t(d, "scope") or "compile"
            if scope not in ("compile", "runtime") or t(d, "optional") == "true":
                continue
            dg, da = sub(t(d, "groupId")), sub(t(d, "artifactId"))
            dv = sub(t(d, "version")) or mgmt.get((dg, da), "")
            if not dv:
                print(f"warning: no version for {dg}:{da} in {g}:{a}:{v}", file=sys.stderr)
                continue
            deps.append((dg, da, clean_version(dv)))
    info = {"packaging": t(root, "packaging") or "jar", "deps": deps, "constraints": own_constraints,
            "props": props, "mgmt": mgmt}
    _poms[key] = info
    return info


def main():
    spec = sys.argv[1] if len(sys.argv) > 1 else "deps.txt"
    pom = sys.argv[2] if len(sys.argv) > 2 else "pom.xml"
    roots, excludes, forced = [], set(), {}
    for line in open(spec):
        line = line.split("#")[0].strip()
        if not line:
            continue
        w = line.split()
        if w[0] == "exclude":
            excludes.add(tuple(w[1].split(":")[:2]))
        elif w[0] == "force":
            g, a, v = w[1].split(":")
            forced[(g, a)] = v
        else:
            g, a, v = w[0].split(":")
            roots.append(((g, a, v), len(w) > 1 and w[1] == "test"))

    selected = {}
    while True:  # iterate to a fixed point: highest requested version wins
        want, reach_main, reach_test = {}, set(), set()
        queue = [(c, test) for c, test in roots]
        seen = set()
        constraints = []
        while queue:
            # prefetch POMs of the whole frontier in one mvn run
            todo = []
            for (g, a, v), test in queue:
                v = forced.get((g, a)) or max([v] + ([selected[(g, a)]] if (g, a) in selected else []), key=vkey)
                todo.append((g, a, v))
            mvn_fetch([c for c in todo if (c not in _poms)], "pom")
            nxt = []
            for ((g, a, v0), test), (_, _, v) in zip(queue, todo):
                if (g, a) in excludes:
                    continue
                want.setdefault((g, a), set()).add(v0)
                (reach_test if test else reach_main).add((g, a))
                if ((g, a, v), test) in seen:
                    continue
                seen.add(((g, a, v), test))
                info = read_pom(g, a, v)
                if info is None:
                    continue
                constraints += info["constraints"]
                for dg, da, dv in info["deps"]:
                    nxt.append(((dg, da, dv), test))
            queue = nxt
        new = {}
        for ga, vs in want.items():
            new[ga] = forced.get(ga) or max(vs, key=vkey)
        for g, a0, v in constraints:  # Gradle-style alignment via POM dependencyManagement
            for a in (a0, a0 + "-android", a0 + "-jvm"):  # the constraint also binds the KMP variant
                if (g, a) in new and (g, a) not in forced and vkey(v) > vkey(new[(g, a)]):
                    new[(g, a)] = v
        if new == selected:
            break
        selected = new

    # KMP roots: a module whose POM depends on its own -android/-jvm variant holds no classes
    entries = []
    for (g, a), v in sorted(selected.items()):
        info = read_pom(g, a, v)
        if info is None:
            sys.exit(f"cannot fetch POM {g}:{a}:{v}")
        if info["packaging"] == "pom":
            continue
        variant = any(dg == g and da in (a + "-android", a + "-jvm") for dg, da, _ in info["deps"])
        if variant:
            continue
        entries.append([g, a, v, "aar" if info["packaging"] == "aar" else "jar",
                        (g, a) not in reach_main])
    # check which extension really exists; fall back to the other
    for ext in ("aar", "jar"):
        mvn_fetch([(g, a, v) for g, a, v, t, _ in entries if t == ext], ext)
    for e in entries:
        g, a, v, t, _ = e
        if not os.path.exists(pom_path(g, a, v, t)):
            other = "jar" if t == "aar" else "aar"
            mvn_fetch([(g, a, v)], other)
            if os.path.exists(pom_path(g, a, v, other)):
                e[3] = other
            else:
                print(f"warning: no artifact for {g}:{a}:{v}", file=sys.stderr)
                e[3] = None
    lines = []
    for g, a, v, t, test in entries:
        if t is None:
            continue
        lines.append(f"    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>"
                     + (f"<type>{t}</type>" if t != "jar" else "")
                     + ("<scope>test</scope>" if test else "")
                     + "<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>")
    block = "\n".join(lines)
    text = open(pom).read()
    text = re.sub(r"(<!-- BEGIN LOCKED ANDROID DEPS[^>]*-->).*?(\s*<!-- END LOCKED ANDROID DEPS -->)",
                  lambda m: m.group(1) + "\n" + block + m.group(2), text, flags=re.S)
    open(pom, "w").write(text)
    print(f"{len(lines)} locked dependencies ({sum(1 for e in entries if e[3]=='aar')} AARs)")


if __name__ == "__main__":
    main()
