#!/usr/bin/env python3
"""app, phase initialize. Copies src/main/java to app/target/filtered-src, leaving out every file
that a pattern in out-of-build.txt names. That list is the out-of-build list: one path pattern a
line (relative to src/main/java; `*` within a folder, `**` across folders), then its reason after
a `#`. Files that did not change keep their time stamp, so the compilers see no change.
   $1 = project root, $2 = output folder"""
import os, re, shutil, sys

root, out = sys.argv[1], sys.argv[2]
src = os.path.join(root, 'src', 'main', 'java')


def to_regex(glob):
    r, i = '', 0
    while i < len(glob):
        if glob.startswith('**/', i):
            r, i = r + '(?:.*/)?', i + 3
        elif glob.startswith('**', i):
            r, i = r + '.*', i + 2
        elif glob[i] == '*':
            r, i = r + '[^/]*', i + 1
        else:
            r, i = r + re.escape(glob[i]), i + 1
    return r


patterns = []
for line in open(os.path.join(root, 'out-of-build.txt'), encoding='utf-8'):
    p = line.split('#', 1)[0].strip()
    if p:
        patterns.append(to_regex(p))
excluded = re.compile('(?:' + '|'.join(patterns) + r')\Z') if patterns else None

keep = set()
for d, _, files in os.walk(src):
    for f in files:
        rel = os.path.relpath(os.path.join(d, f), src).replace(os.sep, '/')
        if excluded and excluded.match(rel):
            continue
        keep.add(rel)
        target = os.path.join(out, rel)
        s = os.path.join(src, rel)
        if os.path.exists(target) and os.path.getmtime(target) >= os.path.getmtime(s) \
                and os.path.getsize(target) == os.path.getsize(s):
            continue
        os.makedirs(os.path.dirname(target), exist_ok=True)
        shutil.copy2(s, target)
removed = 0
for d, _, files in os.walk(out):
    for f in files:
        rel = os.path.relpath(os.path.join(d, f), out).replace(os.sep, '/')
        if rel not in keep:
            os.remove(os.path.join(d, f))
            removed += 1
print(f'[filter-src] {len(keep)} files in the build, {removed} removed from the copy')
