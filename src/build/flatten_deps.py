#!/usr/bin/env python3
"""Gradle-style (highest version wins) flattening of Android (AAR/KMP) dependencies for plain Maven.

Reads src/build/android-deps.txt (one 'group:artifact:version[:scope]' per line, # comments),
downloads the needed POMs with mvn (type=pom dependencies, one mvn run per round),
walks compile+runtime dependencies, picks the highest requested version of every group:artifact,
drops KMP root artifacts (those whose POM only points at <artifact>-android / -jvm),
and rewrites the block between '<!-- BEGIN flattened -->' and '<!-- END flattened -->' in pom.xml
with one <dependency> per artifact (type from <packaging>, exclusions *:* so Maven adds nothing itself).
usage: python3 src/build/flatten_deps.py [-Dmaven.repo.local=...]
"""
import os, re, subprocess, sys, xml.etree.ElementTree as ET

BASE = os.path.dirname(os.path.dirname(os.path.dirname(os.path.abspath(__file__))))
MVN_EXTRA = [a for a in sys.argv[1:] if a.startswith('-D')]
REPO = next((a.split('=', 1)[1] for a in MVN_EXTRA if a.startswith('-Dmaven.repo.local=')),
            os.path.expanduser('~/.m2/repository'))
NS = '{http://maven.apache.org/POM/4.0.0}'
# artifacts that must never be taken from the graph (provided elsewhere / pinned in the pom by hand)
SKIP = re.compile(r'^(com\.android\.support:.*|android\.arch\..*|org\.jetbrains\.kotlin:kotlin-stdlib.*|org\.jetbrains\.kotlin:kotlin-test.*|org\.jetbrains:annotations)$')

def vkey(v):
    parts = re.split(r'[.\-]', v)
    out = []
    for p in parts:
        if p.isdigit(): out.append((2, int(p), ''))
        else: out.append((0 if re.match(r'(alpha|beta|rc|dev)', p, re.I) else 1, 0, p))
    if not any(t[0] == 0 for t in out): out.append((1, 0, ''))  # a release sorts above its pre-releases
    return out

def clean_version(v):
    v = v.strip()
    if v.startswith('[') or v.startswith('('):
        lo = v.strip('[]()').split(',')[0].strip()
        return lo
    return v

def pom_path(g, a, v):
    return os.path.join(REPO, *g.split('.'), a, v, f'{a}-{v}.pom')

def fetch(coords):
    need = [c for c in dict.fromkeys(coords) if c not in MISSING and not os.path.exists(pom_path(*c))]
    if not need: return
    d = os.path.join(BASE, 'target', 'pomfetch'); os.makedirs(d, exist_ok=True)
    deps = ''.join(f'<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version><type>pom</type>'
                   f'<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>'
                   for g, a, v in need)
    open(os.path.join(d, 'pom.xml'), 'w').write(
        '<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion><groupId>x</groupId>'
        f'<artifactId>pomfetch</artifactId><version>1</version><packaging>pom</packaging><dependencies>{deps}</dependencies></project>')
    r = subprocess.run(['mvn', '-B', '-q', '-f', os.path.join(d, 'pom.xml'), 'dependency:resolve'] + MVN_EXTRA,
                       capture_output=True, text=True)
    if r.returncode != 0:
        # one unserved POM fails the whole batch: fetch one by one, and remember the ones the registry lacks
        for c in need:
            if len(need) > 1: fetch([c])
            elif not os.path.exists(pom_path(*c)):
                MISSING.add(c); print('WARN not served, left out: %s:%s:%s' % c)

MISSING = set()

def text(e, tag):
    x = e.find(NS + tag)
    return x.text.strip() if x is not None and x.text else None

def read_pom(g, a, v):
    if (g, a, v) in MISSING: return 'missing', [], []
    root = ET.parse(pom_path(g, a, v)).getroot()
    packaging = text(root, 'packaging') or 'jar'
    deps = []
    ds = root.find(NS + 'dependencies')
    if ds is not None:
        for d in ds.findall(NS + 'dependency'):
            scope = text(d, 'scope') or 'compile'
            if scope not in ('compile', 'runtime') or text(d, 'optional') == 'true': continue
            dv = text(d, 'version')
            if not dv: print(f'WARN {g}:{a}:{v}: dependency {text(d,"groupId")}:{text(d,"artifactId")} has no version, skipped'); continue
            deps.append((text(d, 'groupId'), text(d, 'artifactId'), clean_version(dv), scope))
    cons = []   # Gradle constraints (published as <dependencyManagement>): align versions of artifacts present in the graph
    dm = root.find(NS + 'dependencyManagement')
    if dm is not None and dm.find(NS + 'dependencies') is not None:
        for d in dm.find(NS + 'dependencies').findall(NS + 'dependency'):
            if text(d, 'version') and text(d, 'type') != 'pom':
                cons.append((text(d, 'groupId'), text(d, 'artifactId'), clean_version(text(d, 'version'))))
    return packaging, deps, cons

def main():
    roots = []
    for line in open(os.path.join(BASE, 'src', 'build', 'android-deps.txt')):
        line = line.split('#')[0].strip()
        if not line: continue
        p = line.split(':')
        roots.append((p[0], p[1], p[2], p[3] if len(p) > 3 else 'compile'))
    selected = {}
    for g, a, v, s in roots:
        selected[(g, a)] = max(selected.get((g, a), v), v, key=vkey)
    for rnd in range(30):
        # walk graph from roots with currently selected versions
        scope_of, requested, seen, info, constraints = {}, {}, set(), {}, {}
        frontier = [(g, a, s) for g, a, v, s in roots]
        while frontier:
            fetch([(g, a, selected[(g, a)]) for g, a, s in frontier])
            nxt = []
            for g, a, s in frontier:
                if (g, a) in seen and not (s == 'compile' and scope_of[(g, a)] != 'compile'): continue
                seen.add((g, a))
                scope_of[(g, a)] = 'compile' if s == 'compile' or scope_of.get((g, a)) == 'compile' else s
                v = selected[(g, a)]
                pk, deps, cons = read_pom(g, a, v)
                info[(g, a)] = (pk, deps)
                for cg, ca, cv in cons: constraints.setdefault((cg, ca), set()).add(cv)
                for dg, da, dv, ds in deps:
                    if SKIP.match(f'{dg}:{da}'): continue
                    requested.setdefault((dg, da), set()).add(dv)
                    if (dg, da) not in selected: selected[(dg, da)] = dv
                    # scope propagation like Maven: compile->compile keeps compile, anything else -> runtime (test stays test)
                    cs = 'test' if s == 'test' else ('compile' if (s == 'compile' and ds == 'compile') else 'runtime')
                    nxt.append((dg, da, cs))
            frontier = nxt
        changed = False
        for ga, vs in constraints.items():
            for alias in (ga, (ga[0], ga[1] + '-android'), (ga[0], ga[1] + '-jvm')):
                if alias in seen: requested.setdefault(alias, set()).update(vs)
        for ga, vs in requested.items():
            best = max(vs | {selected[ga]}, key=vkey)
            if best != selected[ga]: selected[ga] = best; changed = True
        if not changed: break
    else:
        sys.exit('no fixpoint')
    out = []
    for (g, a) in sorted(seen):
        pk, deps = info[(g, a)]
        dep_as = {da for dg, da, dv, ds in deps if dg == g}
        if a + '-android' in dep_as or a + '-jvm' in dep_as:
            continue  # KMP root: metadata-only artifact, its platform artifact is listed instead
        if pk not in ('aar', 'jar', 'bundle'):
            continue
        typ = 'aar' if pk == 'aar' else 'jar'
        s = scope_of[(g, a)]
        out.append((g, a, selected[(g, a)], typ, s))
    xml = ''.join(
        f'    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>'
        + (f'<type>{t}</type>' if t != 'jar' else '') + (f'<scope>{s}</scope>' if s != 'compile' else '')
        + '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>\n'
        for g, a, v, t, s in out)
    pomf = os.path.join(BASE, 'pom.xml'); pom = open(pomf).read()
    pom = re.sub(r'(<!-- BEGIN flattened -->\n).*?(\s*<!-- END flattened -->)', lambda m: m.group(1) + xml + m.group(2).lstrip('\n') if False else m.group(1) + xml + '    <!-- END flattened -->', pom, flags=re.S)
    open(pomf, 'w').write(pom)
    for g, a, v, t, s in out: print(f'{g}:{a}:{v}:{t}:{s}')
    print(len(out), 'artifacts')

main()
