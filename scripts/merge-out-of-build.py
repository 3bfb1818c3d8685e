#!/usr/bin/env python3
# Developer tool, not part of the build: resolves a merge conflict in out-of-build.txt when two
# branches brought in different parts. A file stays out only if both sides leave it out (what either
# side compiled comes in with what it needs); patterns are narrowed to folders or files where the
# sides differ, the most specific line's reason kept. Run from the root during the conflicted merge,
# then `git add out-of-build.txt`.
import os, re, subprocess
def stage(n):
    return subprocess.run(['git','show',f':{n}:out-of-build.txt'],capture_output=True,text=True).stdout.splitlines()
ours, theirs = stage(2), stage(3)
def to_regex(glob):  # as in filter-src.py
    r, i = '', 0
    while i < len(glob):
        if glob.startswith('**/', i): r, i = r + '(?:.*/)?', i + 3
        elif glob.startswith('**', i): r, i = r + '.*', i + 2
        elif glob[i] == '*': r, i = r + '[^/]*', i + 1
        else: r, i = r + re.escape(glob[i]), i + 1
    return re.compile(r + r'\Z')
def parse(lines):
    out = []
    for l in lines:
        p = l.split('#', 1)[0].strip()
        if p: out.append((p, to_regex(p), l))
    return out
po, pt = parse(ours), parse(theirs)
src = 'src/main/java'
files = []
for d, _, fs in os.walk(src):
    for f in fs: files.append(os.path.relpath(os.path.join(d, f), src).replace(os.sep, '/'))
def excluded(pats, f): return any(rx.match(f) for _, rx, _ in pats)
bydir = {}
for f in files: bydir.setdefault(os.path.dirname(f), []).append(f)
def tree(ref):  # the side's own files: a file that one side lacks takes the other side's word
    out = subprocess.run(['git','ls-tree','-r','--name-only',ref,src],capture_output=True,text=True).stdout
    return {l[len(src)+1:] for l in out.splitlines()}
has_o, has_t = tree('HEAD'), tree('MERGE_HEAD')
ex_o = {f for f in files if f not in has_o or excluded(po, f)}
ex_t = {f for f in files if f not in has_t or excluded(pt, f)}
both = ex_o & ex_t
out, seen = [], set()
def emit(line):
    k = line.split('#', 1)[0].strip()
    if k not in seen: seen.add(k); out.append(line)
covered = set()
header = [l for l in ours if l.startswith('#')][:6]
cands = [l for l in ours + theirs if l.split('#', 1)[0].strip()]
spec = lambda l: (l.split('#', 1)[0].strip().count('*'), -len(l.split('#', 1)[0].strip()))
for l in sorted(cands, key=spec):
    k = l.split('#', 1)[0].strip()
    if k in seen: continue
    rx = to_regex(k)
    hits = [f for f in files if rx.match(f)]
    if k.startswith('**/'):
        emit(l); covered.update(hits); continue  # a global rule stays one line
    if not hits: emit(l); continue
    todo = [f for f in hits if f in both and f not in covered]
    if not todo: continue
    if all(f in both for f in hits) and not any(f in covered for f in hits):
        emit(l); covered.update(hits); continue
    reason = l.split('#', 1)[1].strip() if '#' in l else ''
    groups = {}
    for f in todo: groups.setdefault(os.path.dirname(f), []).append(f)
    for d, fs in sorted(groups.items()):
        alld = [f for f in bydir[d] if rx.match(f)]
        if k.endswith('**') and all(f in both and f not in covered for f in alld):
            emit(f'{d}/* # {reason}')
        else:
            for f in fs: emit(f'{f} # {reason}')
        covered.update(fs)
out = header + out
open('out-of-build.txt', 'w').write('\n'.join(out) + '\n')
print(f'out-of-build.txt: {len(seen)} patterns; {len(both)} files out on both sides')
