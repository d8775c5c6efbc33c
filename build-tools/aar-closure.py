#!/usr/bin/env python3
"""Resolve Android (Gradle-published) dependencies the way Gradle would, for a Maven build.

Maven's nearest-wins + AndroidX POMs (hard ranges like [2.7.0], type-less references to
AARs, dependencyManagement used as Gradle constraints, a registry that serves only some
versions) do not mix.  This tool walks the POMs itself with Gradle semantics
(highest requested version wins, dependencyManagement of Gradle-published POMs acts as
constraints, unserved versions are bumped to the next served one) and prints a FLAT list
of <dependency> elements, each with <exclusions>*:*</exclusions>, to paste into pom.xml
between the markers  <!-- BEGIN android-deps -->  and  <!-- END android-deps -->
(use --write pom.xml to replace that block in place).

Input file, one entry a line ('#' comments):
    group:artifact:version        top-level dependency
    !group:artifact:version       force this version wherever it appears
    -group:artifact               drop it (and what only it brings)
POMs are downloaded with `mvn dependency:get` (the ordinary Maven client).
Usage: aar-closure.py android-deps.txt [--write pom.xml] [-Dmaven.repo.local=DIR]
"""
import concurrent.futures as cf, os, re, subprocess, sys, tempfile
import xml.etree.ElementTree as ET

ARGS = sys.argv[1:]
MVN_EXTRA = [a for a in ARGS if a.startswith("-D")]
REPO = next((a.split("=", 1)[1] for a in MVN_EXTRA if a.startswith("-Dmaven.repo.local=")),
            os.path.expanduser("~/.m2/repository"))
NS = "{http://maven.apache.org/POM/4.0.0}"


def vkey(v):
    parts = re.split(r"[.\-]", v)
    n = 0
    while n < len(parts) and parts[n].isdigit():
        n += 1
    nums = [(2, int(p), "") for p in parts[:n]]
    while nums and nums[-1] == (2, 0, ""):
        nums.pop()
    quals = []
    for p in parts[n:]:
        if p.isdigit():
            quals.append((2, int(p), ""))
            continue
        q = {"alpha": -5, "beta": -4, "rc": -3, "m": -6, "snapshot": -7}
        m = re.match(r"([a-zA-Z]+)(\d*)", p)
        rank = q.get(m.group(1).lower(), 1) if m else 1
        quals.append((rank, int(m.group(2) or 0) if m else 0, p))
    # a release ranks above its pre-releases: 1.1.0 > 1.1.0-beta02
    return nums + (quals or [(0, 0, "")])


def pom_path(g, a, v):
    return os.path.join(REPO, *g.split("."), a, v, f"{a}-{v}.pom")


def mvn_get(coord):
    subprocess.run(["mvn", "-q", "-B", "dependency:get", f"-Dartifact={coord}", "-Dtransitive=false"]
                   + MVN_EXTRA, cwd=tempfile.gettempdir(), stdout=subprocess.DEVNULL,
                   stderr=subprocess.DEVNULL)


def fetch(gavs):
    todo = [x for x in gavs if not os.path.exists(pom_path(*x))]
    with cf.ThreadPoolExecutor(8) as ex:
        list(ex.map(lambda x: mvn_get(f"{x[0]}:{x[1]}:{x[2]}:pom"), todo))


served_cache = {}


def served_versions(g, a):
    if (g, a) not in served_cache:
        d = tempfile.mkdtemp()
        with open(os.path.join(d, "pom.xml"), "w") as f:
            f.write(f"""<project><modelVersion>4.0.0</modelVersion><groupId>x</groupId><artifactId>q</artifactId>
<version>1</version><dependencies><dependency><groupId>{g}</groupId><artifactId>{a}</artifactId>
<version>[0,)</version><type>pom</type><exclusions><exclusion><groupId>*</groupId>
<artifactId>*</artifactId></exclusion></exclusions></dependency></dependencies></project>""")
        subprocess.run(["mvn", "-q", "-B", "-U", "dependency:resolve"] + MVN_EXTRA, cwd=d,
                       stdout=subprocess.DEVNULL, stderr=subprocess.DEVNULL)
        vs = []
        base = os.path.join(REPO, *g.split("."), a)
        for fn in os.listdir(base) if os.path.isdir(base) else []:
            if fn.startswith("maven-metadata") and fn.endswith(".xml"):
                vs += [e.text for e in ET.parse(os.path.join(base, fn)).iter("version")]
        served_cache[(g, a)] = sorted(set(vs), key=vkey)
    return served_cache[(g, a)]


pom_cache = {}


def txt(el, tag):
    e = el.find(NS + tag) if el is not None else None
    return e.text.strip() if e is not None and e.text else None


def read_pom(g, a, v):
    """-> dict(packaging, deps=[(g,a,ver,scope,type,optional)], cons={(g,a):ver}, gradle)"""
    key = (g, a, v)
    if key in pom_cache:
        return pom_cache[key]
    p = pom_path(g, a, v)
    if not os.path.exists(p):
        fetch([key])
    if not os.path.exists(p):
        pom_cache[key] = None
        return None
    raw = open(p, encoding="utf-8", errors="replace").read()
    root = ET.fromstring(re.sub(r"<project[^>]*>", f'<project xmlns="{NS[1:-1]}">', raw, count=1))
    props, mgmt = {}, {}
    par = root.find(NS + "parent")
    if par is not None:
        pg, pa, pv = txt(par, "groupId"), txt(par, "artifactId"), txt(par, "version")
        pp = read_pom(pg, pa, pv)
        if pp:
            props.update(pp["props"]); mgmt.update(pp["mgmt"])
    pr = root.find(NS + "properties")
    for e in (pr if pr is not None else []):
        props[e.tag.replace(NS, "")] = (e.text or "").strip()
    props.update({"project.version": v, "project.groupId": g, "pom.version": v, "version": v,
                  "project.parent.version": txt(par, "version") or v})

    def interp(s):
        for _ in range(5):
            if not s or "${" not in s:
                break
            s = re.sub(r"\$\{([^}]+)\}", lambda m: props.get(m.group(1), m.group(0)), s)
        return s
    dm = root.find(NS + "dependencyManagement")
    cons = {}
    for d in (dm.iter(NS + "dependency") if dm is not None else []):
        dg, da, dv = interp(txt(d, "groupId")), interp(txt(d, "artifactId")), interp(txt(d, "version"))
        if txt(d, "scope") != "import" and dv:
            mgmt[(dg, da)] = dv
            cons[(dg, da)] = dv
    deps = []
    ds = root.find(NS + "dependencies")
    for d in (ds.findall(NS + "dependency") if ds is not None else []):
        dg, da = interp(txt(d, "groupId")), interp(txt(d, "artifactId"))
        dv = interp(txt(d, "version")) or mgmt.get((dg, da))
        deps.append((dg, da, dv, txt(d, "scope") or "compile", txt(d, "type") or "jar",
                     (txt(d, "optional") or "false") == "true"))
    gradle = "published-with-gradle-metadata" in raw
    res = dict(packaging=txt(root, "packaging") or "jar", deps=deps, props=props, mgmt=mgmt,
               cons=cons if gradle else {})
    pom_cache[key] = res
    return res


def norm(v):
    if not v:
        return None
    m = re.match(r"^[\[(]\s*([^,\])]*)\s*(?:,\s*([^\])]*))?[\])]$", v)
    if m:
        return m.group(1) or m.group(2)
    return v


def main():
    spec = [l.split("#")[0].strip() for l in open(ARGS[0])]
    roots, forced, dropped = {}, {}, set()
    for l in filter(None, spec):
        if l.startswith("!"):
            g, a, v = l[1:].split(":")[:3]; forced[(g, a)] = v
        elif l.startswith("-"):
            dropped.add(tuple(l[1:].split(":")[:2]))
        else:
            g, a, v = l.split(":")[:3]; roots[(g, a)] = v
    want = dict(roots)
    sel = {}
    for _ in range(50):
        req = dict((ga, v) for ga, v in want.items())
        reach, stack, cons = set(), list(roots), {}

        def bump(ga, v):
            if v and (ga not in req or vkey(v) > vkey(req[ga])):
                req[ga] = v
        while stack:
            ga = stack.pop()
            if ga in reach or ga in dropped:
                continue
            reach.add(ga)
            v = forced.get(ga) or sel.get(ga) or req.get(ga)
            pom = read_pom(ga[0], ga[1], v)
            if pom is None:
                continue
            for (cg, ca), cv in pom["cons"].items():
                if vkey(cv) > vkey(cons.get((cg, ca), "0")):
                    cons[(cg, ca)] = cv
            for dg, da, dv, scope, typ, opt in pom["deps"]:
                if opt or scope not in ("compile", "runtime") or (dg, da) in dropped:
                    continue
                bump((dg, da), norm(dv))
                stack.append((dg, da))
        new = {}
        for ga in reach:   # a KMP variant (x-android, x-jvm) follows its root artifact x
            root = (ga[0], re.sub(r"-(android|jvm)$", "", ga[1]))
            if root != ga and (root in reach or root in cons) and ga not in forced:
                cons[ga] = max([x for x in (cons.get(ga), req.get(root), cons.get(root)) if x], key=vkey)
        for ga in reach:
            v = forced.get(ga) or max([x for x in (req.get(ga), cons.get(ga)) if x], key=vkey)
            if read_pom(ga[0], ga[1], v) is None:   # version not served: take next served
                later = [s for s in served_versions(*ga) if vkey(s) >= vkey(v) and "-" not in s]
                if not later:
                    later = [s for s in served_versions(*ga) if vkey(s) >= vkey(v)]
                print(f"# {ga[0]}:{ga[1]}:{v} not served -> {later[:1]}", file=sys.stderr)
                if later:
                    v = later[0]
                    forced[ga] = v
            new[ga] = v
        fetch([(g, a, v) for (g, a), v in new.items()])
        if new == sel:
            break
        sel = new
    out = []
    for (g, a), v in sorted(sel.items()):
        pom = read_pom(g, a, v)
        pk = pom["packaging"] if pom else "jar"
        typ = "aar" if pk == "aar" else ("pom" if pk == "pom" else "jar")
        if typ == "jar" and not os.path.exists(pom_path(g, a, v)[:-4] + ".jar"):
            mvn_get(f"{g}:{a}:{v}:jar")
            if not os.path.exists(pom_path(g, a, v)[:-4] + ".jar"):
                mvn_get(f"{g}:{a}:{v}:aar")
                if os.path.exists(pom_path(g, a, v)[:-4] + ".aar"):
                    typ = "aar"
                else:
                    typ = "pom"
        out.append(f"    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId>"
                   f"<version>{v}</version>{'' if typ == 'jar' else f'<type>{typ}</type>'}"
                   f"<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId>"
                   f"</exclusion></exclusions></dependency>")
    block = "\n".join(out)
    print(f"# {len(out)} artifacts: {sum('<type>aar' in o for o in out)} aar", file=sys.stderr)
    if "--write" in ARGS:
        pomf = ARGS[ARGS.index("--write") + 1]
        s = open(pomf).read()
        s = re.sub(r"(<!-- BEGIN android-deps[^>]*-->\n).*?(\n\s*<!-- END android-deps -->)",
                   lambda m: m.group(1) + block + m.group(2), s, flags=re.S)
        open(pomf, "w").write(s)
    else:
        print(block)


if __name__ == "__main__":
    main()
