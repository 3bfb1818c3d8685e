#!/usr/bin/env python3
"""Copy an AAR's res/ folder into a form that Debian's aapt (aapt 1, Android 10) accepts.

AARs are built for aapt2 and for newer platforms. Rewrites:
  * folders with a -vNN qualifier above API 29 are dropped (framework-res.apk is API 29)
  * <id name="x"/>            -> <item type="id" name="x"/>            (aapt2-only short form)
  * <macro name="m">v</macro> -> removed; every @macro/m is replaced by v  (aapt2 macros)
  * <dimen>30%</dimen> becomes <item type="dimen" format="fraction">, <dimen>4</dimen> format="float"
  * a declare-styleable that lists the same <attr> twice keeps it once; <attr format=.. name="android:x">
    loses its format (a platform attribute may not be re-declared)
  * ="@id/x" in layouts and other XML files becomes ="@+id/x" (aapt1 needs ids declared before use)
  * attributes API 29 lacks (android:lStar, ...) are dropped from values and XML files
Usage: aapt1-compat.py SRC_RES DST_RES
"""
import os, re, shutil, sys

MAX_API = 29
NEWER_ATTRS = ('lStar',)  # android: attributes newer than API 29 that AARs use in res/values
ATTR_RE = re.compile(r'android:(%s)\b' % '|'.join(NEWER_ATTRS))


def main(src, dst):
    if os.path.exists(dst):
        shutil.rmtree(dst)
    os.makedirs(dst)
    files = []
    for sub in sorted(os.listdir(src)):
        m = re.search(r'-v(\d+)(-|$)', sub)
        if m and int(m.group(1)) > MAX_API:
            continue
        shutil.copytree(os.path.join(src, sub), os.path.join(dst, sub))
        for f in os.listdir(os.path.join(dst, sub)):
            if f.endswith('.xml'):
                files.append(os.path.join(dst, sub, f))
    texts = {f: open(f, encoding='utf-8').read() for f in files}
    macros = {}
    for f, t in texts.items():
        for name, val in re.findall(r'<macro name="([^"]+)"\s*>(.*?)</macro>', t, re.S):
            macros[name] = val.strip()
    for _ in range(5):  # macros may name macros
        for k, v in macros.items():
            macros[k] = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), v)
    for f, t in texts.items():
        o = t
        t = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', t)
        t = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', t)
        t = re.sub(r'\s*<macro name="[^"]+"\s*>.*?</macro>', '', t, flags=re.S)
        t = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), t)
        if ATTR_RE.search(t):
            t = re.sub(r'\s*<(item|attr) name="android:(%s)"[^>]*/>' % '|'.join(NEWER_ATTRS), '', t)
            t = re.sub(r'\s*<item name="android:(%s)"[^>]*>.*?</item>' % '|'.join(NEWER_ATTRS), '', t, flags=re.S)
            t = re.sub(r'\s+android:(%s)="[^"]*"' % '|'.join(NEWER_ATTRS), '', t)
        # a percentage in a <dimen> is a fraction to aapt2, an error to aapt1
        t = re.sub(r'<dimen name="([^"]+)">\s*([\d.]+%p?)\s*</dimen>',
                   r'<item name="\1" type="dimen" format="fraction">\2</item>', t)
        # a bare number in a <dimen> is a float to aapt2, an error to aapt1
        t = re.sub(r'<dimen name="([^"]+)">\s*(-?[\d.]+)\s*</dimen>',
                   r'<item name="\1" type="dimen" format="float">\2</item>', t)
        # <attr format=".." name="android:x"/> re-declares a platform attribute: aapt1 refuses
        t = re.sub(r'<attr\s+format="[^"]*"\s+name="(android:[^"]+)"', r'<attr name="\1"', t)
        t = re.sub(r'<attr\s+name="(android:[^"]+)"\s+format="[^"]*"', r'<attr name="\1"', t)
        # aapt1 wants an id defined (@+id) before a layout refers to it (@id)
        if '/values' not in f:
            t = t.replace('="@id/', '="@+id/')
        if '<declare-styleable' in t:
            def dedupe(m):
                seen = set()
                out = []
                for line in re.split(r'(?=<attr )', m.group(0)):
                    n = re.match(r'<attr name="([^"]+)"\s*/>', line.strip())
                    if n:
                        if n.group(1) in seen:
                            continue
                        seen.add(n.group(1))
                    out.append(line)
                return ''.join(out)
            t = re.sub(r'<declare-styleable.*?</declare-styleable>', dedupe, t, flags=re.S)
        if t != o:
            open(f, 'w', encoding='utf-8').write(t)


if __name__ == '__main__':
    main(sys.argv[1], sys.argv[2])
