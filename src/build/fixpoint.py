#!/usr/bin/env python3
"""Given a snapshot dir of sources, repeatedly compile (kotlinc then javac) and drop files with errors until clean.
usage: fixpoint.py SNAPDIR OUTLIST"""
import os, re, subprocess, sys
snap, outlist = sys.argv[1], sys.argv[2]
M2 = os.path.expanduser('~/.m2/repository'); K = M2 + '/org/jetbrains/kotlin'
ROOT = os.path.dirname(os.path.dirname(os.path.dirname(os.path.abspath(__file__))))
KCP = ':'.join([K+'/kotlin-compiler/2.1.0/kotlin-compiler-2.1.0.jar', K+'/kotlin-stdlib/2.1.0/kotlin-stdlib-2.1.0.jar',
  K+'/kotlin-script-runtime/2.1.0/kotlin-script-runtime-2.1.0.jar', K+'/kotlin-reflect/2.1.0/kotlin-reflect-2.1.0.jar',
  M2+'/org/jetbrains/intellij/deps/trove4j/1.0.20200330/trove4j-1.0.20200330.jar', K+'/kotlin-daemon-embeddable/2.1.0/kotlin-daemon-embeddable-2.1.0.jar',
  M2+'/org/jetbrains/annotations/13.0/annotations-13.0.jar', M2+'/org/jetbrains/kotlinx/kotlinx-coroutines-core-jvm/1.6.4/kotlinx-coroutines-core-jvm-1.6.4.jar'])
jars = [p for p in open(ROOT+'/target/cp.txt').read().strip().split(':') if p.endswith('.jar')]
RC = sys.argv[3]
CP = ':'.join([RC, ROOT+'/target/classes'] + jars)
files = set()
for dp, dn, fn in os.walk(snap):
    for f in fn:
        if f.endswith('.kt') or f.endswith('.java'): files.add(os.path.join(dp, f))
extra = sys.argv[4:]  # always-included source dirs (not dropped)
ex = []
for e in extra:
    for dp, dn, fn in os.walk(e):
        ex += [os.path.join(dp, f) for f in fn if f.endswith('.kt') or f.endswith('.java')]
err_re = re.compile(r'^(?:e: )?(?:file://)?(/[^:]+\.(?:kt|java)):\d+')
rnd = 0
out = '/tmp/fp_out'
while True:
    rnd += 1
    kts = sorted(f for f in files if f.endswith('.kt')); jvs = sorted(f for f in files if f.endswith('.java'))
    subprocess.run(['rm', '-rf', out]); os.makedirs(out)
    open('/tmp/fp_args', 'w').write('\n'.join(kts + jvs + ex))
    r = subprocess.run(['java', '-Xmx10g', '-Xss16m', '-cp', KCP, 'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler', '-no-stdlib', '-no-reflect',
        '-jvm-target', '17', '-nowarn', '-Xnullability-annotations=@android.annotation:ignore',
        '-Xplugin=' + K + '/kotlin-compose-compiler-plugin/2.1.0/kotlin-compose-compiler-plugin-2.1.0.jar',
        '-cp', CP, '-d', out + '/kt', '@/tmp/fp_args'], capture_output=True, text=True)
    log = r.stdout + r.stderr
    open(f'/tmp/fp_k{rnd}.log', 'w').write(log)
    bad = set()
    for line in log.splitlines():
        m3 = re.search(r'IR class for ([\w.]+) not found', line)
        if m3:
            nm = m3.group(1).split('.')[-1]
            for f in files:
                if re.search(r'\b%s\b' % nm, open(f, errors='replace').read()): bad.add(f)
        m2 = re.search(r'(?:While analysing|File being compiled:) (/[^\s:]+\.kt)', line)
        if m2: bad.add(m2.group(1))
        if line.startswith('e:') or ': error:' in line:
            m = re.search(r'(/[^\s:]+\.(?:kt|java))', line)
            if m: bad.add(m.group(1))
    bad &= files
    print(f'round {rnd} kotlin: {len(files)} files, {len(bad)} bad, rc={r.returncode}', flush=True)
    if r.returncode != 0 and not bad:
        # backend crash with no file named: drop Java files whose errors name symbols no Kotlin file of the set declares
        ktnames = set()
        for f in files:
            if f.endswith('.kt'):
                ktnames.update(re.findall(r'(?:class|object|interface|typealias)\s+(\w+)', open(f, errors='replace').read()))
        jall = sorted(f for f in files if f.endswith('.java')) + [f for f in ex if f.endswith('.java')]
        open('/tmp/fp_jargs', 'w').write('\n'.join(jall))
        r2 = subprocess.run(['javac', '-J-Xmx6g', '-nowarn', '-Xmaxerrs', '100000', '-proc:none', '-d', out + '/pj', '-cp', CP, '@/tmp/fp_jargs'], capture_output=True, text=True)
        cur = None
        for line in (r2.stdout + r2.stderr).splitlines():
            m = re.match(r'^(/[^:]+\.java):\d+: error: (.*)', line)
            if m:
                cur = m.group(1)
                if 'cannot find symbol' not in m.group(2) and 'does not exist' not in m.group(2): bad.add(cur)
                pm = re.search(r'package ([\w.]+) does not exist', m.group(2))
                continue
            m = re.match(r'\s+symbol:\s+(?:class|variable|method)\s+(\w+)', line)
            if m and cur and m.group(1) not in ktnames: bad.add(cur)
        bad &= files
        print(f'round {rnd} javac prefilter: {len(bad)} bad', flush=True)
        if bad: files -= bad; continue
        print('kotlinc failed without file errors; see log', flush=True); break
    if bad:
        files -= bad; continue
    if jvs or ex:
        jex = [f for f in ex if f.endswith('.java')]
        open('/tmp/fp_jargs', 'w').write('\n'.join(jvs + jex))
        r = subprocess.run(['javac', '-J-Xmx6g', '-nowarn', '-Xmaxerrs', '100000', '-proc:none', '-d', out + '/j', '-cp', out + '/kt:' + CP, '@/tmp/fp_jargs'], capture_output=True, text=True)
        log = r.stdout + r.stderr
        open(f'/tmp/fp_j{rnd}.log', 'w').write(log)
        for line in log.splitlines():
            m = re.match(r'^(/[^:]+\.java):\d+: error', line)
            if m: bad.add(m.group(1))
        bad &= files
        print(f'round {rnd} javac: {len(bad)} bad, rc={r.returncode}', flush=True)
        if r.returncode != 0 and not bad:
            print('javac failed without file errors', flush=True); break
        if bad:
            files -= bad; continue
    break
open(outlist, 'w').write('\n'.join(sorted(os.path.relpath(f, snap) for f in files)) + '\n')
print('OK', len(files))
