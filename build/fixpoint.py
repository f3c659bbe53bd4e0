#!/usr/bin/env python3
"""Developer's tool for sources.list: finds the largest set of files (src/main/java + stubs) that compiles
together (Kotlin, then Java, with the R classes and the protobuf beans of app/target), dropping the files with
errors and repeating. Needs /work/cp.txt and /work/kc-cp.txt as build/check.sh does, and one build's app/target.
Usage: [TAG=name] [SRC=checkout] [TARGETS="src/main/java/a/B.java ..."] python3 build/fixpoint.py
writes /tmp/fixpoint-TAG.txt (the set) and /tmp/fixpoint-TAG-dropped.txt (each dropped file, its first error and
the round: round-0 drops have errors of their own), and says IN or OUT for each target."""
import subprocess, os, re, sys
ROOT=os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SRC=os.environ.get('SRC',ROOT)
TAG=os.environ.get('TAG','lead')
SNAP='/tmp/snap-'+TAG
subprocess.run(f'rm -rf {SNAP} && mkdir -p {SNAP}/src/main {SNAP}/app/target && cp -r '+SRC+f'/src/main/java {SNAP}/src/main/ && cp -r '+SRC+f'/stubs {SNAP}/ && cp -r '+ROOT+f'/app/target/r {SNAP}/app/target/',shell=True)
os.chdir(SNAP)
cp = open('/work/cp.txt').read().strip()
kc = open('/work/kc-cp.txt').read().strip()
def files(root, ext):
    out=[]
    for d,_,fs in os.walk(root):
        for f in fs:
            if f.endswith(ext): out.append(os.path.join(d,f))
    return out
allf = files('src/main/java','.java')+files('src/main/java','.kt')+files('stubs','.java')+files('stubs','.kt')
allf = [f for f in allf if not re.search(r'\.\d+\.(java|kt)$', f)]
cand = set(allf)
dropped={}
rfiles = files(SNAP+'/app/target/r','.java')+files(ROOT+'/app/target/generated-sources/protobuf','.java')
err_re_k = re.compile(r'^((?:src/main/java|stubs)/[^:]+\.kt):\d+:\d+: error')
err_re_j = re.compile(r'^((?:src/main/java|stubs)/[^:]+\.java):\d+: error')
for rnd in range(80):
    cand={f for f in cand if os.path.exists(f)}
    kts=[f for f in cand if f.endswith('.kt')]; js=[f for f in cand if f.endswith('.java')]
    out=SNAP+'-out'; subprocess.run(['rm','-rf',out]); os.makedirs(out+'/kt'); os.makedirs(out+'/java')
    bad=set()
    if kts:
        with open(SNAP+'-args','w') as fh: fh.write('\n'.join(kts+js+rfiles))
        r=subprocess.run(['java','-Xmx8g','-cp',kc,'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler','-nowarn','-no-stdlib','-no-reflect','-jvm-target','11','-Xnullability-annotations=@android.annotation:ignore','-cp',cp,'-d',out+'/kt','@'+SNAP+'-args'],capture_output=True,text=True)
        log=r.stdout+r.stderr
        for l in log.splitlines():
            m=err_re_k.match(l)
            if m:
                bad.add(m.group(1)); dropped.setdefault(m.group(1), f'round {rnd}: '+l[:300])
        if r.returncode!=0 and not bad:
            print('kotlin failed without file errors:\n', log[:3000]); sys.exit(1)
        if bad:
            print(f'round {rnd}: {len(cand)} files, kotlin bad {len(bad)}'); cand-=bad; continue
    with open(SNAP+'-jargs','w') as fh: fh.write('\n'.join(js+rfiles))
    r=subprocess.run(['javac','-nowarn','-Xmaxerrs','100000','-encoding','UTF-8','-source','11','-target','11','-processorpath','/root/.m2/repository/org/projectlombok/lombok/1.18.30/lombok-1.18.30.jar','-cp',out+'/kt:'+cp,'-d',out+'/java','@'+SNAP+'-jargs'],capture_output=True,text=True)
    log=r.stdout+r.stderr
    for l in log.splitlines():
        m=err_re_j.match(l)
        if m:
            bad.add(m.group(1)); dropped.setdefault(m.group(1), f'round {rnd}: '+l[:300])
    if r.returncode!=0 and not bad:
        print('javac failed without file errors:\n', log[:3000]); sys.exit(1)
    print(f'round {rnd}: {len(cand)} files, java bad {len(bad)}')
    if not bad: break
    cand-=bad
open(f'/tmp/fixpoint-{TAG}-dropped.txt','w').write(''.join(f'{k}\t{v}\n' for k,v in sorted(dropped.items())))
open(f'/tmp/fixpoint-{TAG}.txt','w').write('\n'.join(sorted(cand))+'\n')
T=os.environ.get('TARGETS','').split()
for x in T: print(('IN  ' if x in cand else 'OUT ')+x)
print('OK', len(cand), 'files;', sum(1 for f in cand if f.startswith('src/')), 'in src,', sum(1 for f in cand if f.startswith('stubs/')), 'in stubs')
