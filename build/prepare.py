#!/usr/bin/env python3
"""The Android steps Maven has no plugin for, run in generate-sources (see pom.xml):

1. the AARs that maven-dependency-plugin copied into target/aar-files: their classes go into target/classes,
   their res/ (less folders for APIs newer than Debian's framework-res, 29) into target/aar-res;
2. target/active-src: src/main/java less the files named in pending.txt and left-out.txt;
3. src/main/res/values/public.xml: the resource ids that the first commit's R$ classes fix;
4. Debian's aapt: the R classes (the app's and --extra-packages) and target/resources.ap_;
5. Robolectric's test_config.properties.
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, 'target')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGE = 'com.pointsculture.finovel'
# R classes the code imports beside the libraries' own
EXTRA_PACKAGES = ['com.belsavan.easyad', 'com.sky.sea', 'com.tapjoy.android', 'com.bytedance',
                  'com.lorraren.chatview.moudle', 'com.jph.takephoto', 'com.lzy.ninegrid', 'com.uuzuche.lib_zxing']
# the first commit's R$ classes: their ids are kept
ID_SOURCES = ['com/jalvilia/welnera/R$string.java', 'com/chad/library/R$layout.java',
              'com/chad/library/R$string.java', 'com/yalantis/ucrop/R$string.java',
              'com/welderia/publish_module/R$drawable.java', 'com/welderia/publish_module/R$id.java',
              'com/welderia/publish_module/R$layout.java', 'com/welderia/publish_module/R$string.java']
NEWER_API = re.compile(r'-v(\d+)(-|$)')
# AARs built against the old support library (as Jetifier does for Gradle): their class names moved to AndroidX
JETIFY_AARS = ('io.github.scwang90.',)
JETIFY = [('android/support/annotation/', 'androidx/annotation/'),
          ('android/support/design/widget/AppBarLayout', 'com/google/android/material/appbar/AppBarLayout'),
          ('android/support/design/widget/CoordinatorLayout', 'androidx/coordinatorlayout/widget/CoordinatorLayout'),
          ('android/support/v4/content/', 'androidx/core/content/'),
          ('android/support/v4/view/ViewPager', 'androidx/viewpager/widget/ViewPager'),
          ('android/support/v4/view/', 'androidx/core/view/'),
          ('android/support/v4/widget/NestedScrollView', 'androidx/core/widget/NestedScrollView'),
          ('android/support/v4/app/', 'androidx/fragment/app/'),
          ('android/support/v7/widget/RecyclerView', 'androidx/recyclerview/widget/RecyclerView')]


def listed(name):
    path = os.path.join(ROOT, name)
    if not os.path.exists(path):
        return []
    return [l.strip() for l in open(path) if l.strip() and not l.startswith('#')]


def aapt1_values(path):
    """aapt2's forms in a library's values that Debian's aapt (aapt1) reads otherwise."""
    text = open(path, encoding='utf-8').read()
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', text)
    open(path, 'w', encoding='utf-8').write(text)


def jetify(data):
    """A class file with the support library's names in its constant pool's strings put to AndroidX's."""
    out, i, count = [data[:10]], 10, int.from_bytes(data[8:10], 'big')
    n = 1
    while n < count:
        tag = data[i]
        if tag == 1:
            length = int.from_bytes(data[i + 1:i + 3], 'big')
            text = data[i + 3:i + 3 + length]
            for old, new in JETIFY:
                text = text.replace(old.encode(), new.encode())
            out.append(bytes([1]) + len(text).to_bytes(2, 'big') + text)
            i += 3 + length
        else:
            size = {3: 5, 4: 5, 5: 9, 6: 9, 7: 3, 8: 3, 9: 5, 10: 5, 11: 5, 12: 5, 15: 4, 16: 3, 17: 5, 18: 5,
                    19: 3, 20: 3}[tag]
            out.append(data[i:i + size])
            i += size
            if tag in (5, 6):
                n += 1
        n += 1
    out.append(data[i:])
    return b''.join(out)


def take_aars():
    files = os.path.join(T, 'aar-files')
    res_dirs, packages = [], []
    for aar in sorted(os.listdir(files)) if os.path.isdir(files) else []:
        name = aar[:-len('.aar')]
        d = os.path.join(T, 'aar', name)
        if not os.path.isdir(d):
            with zipfile.ZipFile(os.path.join(files, aar)) as z:
                z.extractall(d)
        stamp = os.path.join(T, 'aar-res', name + '.stamp')
        jars = [os.path.join(d, 'classes.jar')]
        if os.path.isdir(os.path.join(d, 'libs')):
            jars += [os.path.join(d, 'libs', j) for j in os.listdir(os.path.join(d, 'libs'))]
        if not os.path.exists(stamp):
            for jar in jars:
                if os.path.exists(jar):
                    with zipfile.ZipFile(jar) as z:
                        for e in z.namelist():
                            if not e.startswith('META-INF/') or e.endswith('.kotlin_module'):
                                z.extract(e, os.path.join(T, 'classes'))
                                if name.startswith(JETIFY_AARS) and e.endswith('.class'):
                                    path = os.path.join(T, 'classes', e)
                                    data = jetify(open(path, 'rb').read())
                                    open(path, 'wb').write(data)
            res = os.path.join(d, 'res')
            if os.path.isdir(res):
                out = os.path.join(T, 'aar-res', name)
                shutil.rmtree(out, ignore_errors=True)
                for folder in os.listdir(res):
                    m = NEWER_API.search(folder)
                    if m and int(m.group(1)) > 29:
                        continue
                    shutil.copytree(os.path.join(res, folder), os.path.join(out, folder))
                    if folder.startswith('values'):
                        for f in os.listdir(os.path.join(out, folder)):
                            aapt1_values(os.path.join(out, folder, f))
            os.makedirs(os.path.dirname(stamp), exist_ok=True)
            open(stamp, 'w').close()
        if os.path.isdir(os.path.join(T, 'aar-res', name)):
            res_dirs.append(os.path.join(T, 'aar-res', name))
        manifest = os.path.join(d, 'AndroidManifest.xml')
        if os.path.exists(manifest):
            m = re.search(r'package="([^"]+)"', open(manifest, encoding='utf-8').read())
            if m and os.path.isdir(os.path.join(T, 'aar-res', name)):
                packages.append(m.group(1))
    # aapt1 refuses a layout's reference to an id that a later line of it declares: declare them all first
    ids = set()
    for res in res_dirs:
        for folder in os.listdir(res):
            if not folder.startswith('values'):
                for f in os.listdir(os.path.join(res, folder)):
                    if f.endswith('.xml'):
                        ids |= set(re.findall(r'@\+?id/([A-Za-z0-9_]+)', open(os.path.join(res, folder, f), encoding='utf-8', errors='replace').read()))
    os.makedirs(os.path.join(T, 'aar-ids', 'values'), exist_ok=True)
    with open(os.path.join(T, 'aar-ids', 'values', 'ids.xml'), 'w') as out:
        out.write('<resources>\n%s</resources>\n' % ''.join('<item type="id" name="%s"/>\n' % i for i in sorted(ids)))
    return res_dirs + [os.path.join(T, 'aar-ids')], packages


def active_sources():
    skip = set(listed('pending.txt')) | set(listed('left-out.txt'))
    src = os.path.join(ROOT, 'src', 'main', 'java')
    out = os.path.join(T, 'active-src')
    shutil.rmtree(out, ignore_errors=True)
    for base, _, files in os.walk(src):
        for f in files:
            rel = os.path.relpath(os.path.join(base, f), src)
            if rel in skip:
                continue
            os.makedirs(os.path.join(out, os.path.dirname(rel)), exist_ok=True)
            shutil.copy2(os.path.join(src, rel), os.path.join(out, rel))
    print('[prepare] pending.txt: %d files; left-out.txt: %d files' % (len(listed('pending.txt')), len(listed('left-out.txt'))))


def defined_resources(res_dirs):
    """(type, name) of every resource in these res folders."""
    found = set()
    for res in res_dirs:
        if not os.path.isdir(res):
            continue
        for folder in os.listdir(res):
            kind = folder.split('-')[0]
            path = os.path.join(res, folder)
            for f in os.listdir(path):
                if kind == 'values':
                    text = open(os.path.join(path, f), encoding='utf-8').read()
                    for t, n in re.findall(r'<(string|dimen|color|bool|integer|style|array|string-array|integer-array|plurals|attr|item type="id"|declare-styleable)\s+name="([^"]+)"', text):
                        found.add(({'string-array': 'array', 'integer-array': 'array', 'item type="id"': 'id'}.get(t, t), n))
                    for n in re.findall(r'<item\s+name="([^"]+)"\s+type="id"', text):
                        found.add(('id', n))
                else:
                    found.add((kind, f.split('.')[0]))
                    if kind == 'layout':
                        text = open(os.path.join(path, f), encoding='utf-8', errors='replace').read()
                        for n in re.findall(r'@\+id/([A-Za-z0-9_]+)', text):
                            found.add(('id', n))
    return found


def public_xml(res_dirs):
    src = os.path.join(ROOT, 'src', 'main', 'java')
    found = defined_resources([os.path.join(ROOT, 'src', 'main', 'res')] + res_dirs)
    pins = {}
    for rel in ID_SOURCES:
        path = os.path.join(src, rel)
        if not os.path.exists(path):
            continue
        kind = rel.split('$')[1].split('.')[0]
        for name, value in re.findall(r'static final int (\w+) = (0x[0-9a-fA-F]+|\d+);', open(path, encoding='utf-8').read()):
            if (kind, name) in found:
                pins[(kind, name)] = int(value, 0)
    lines = ['<?xml version="1.0" encoding="utf-8"?>',
             '<!-- Generated by build/prepare.py from the first commit\'s R$ classes: the ids they hold, for the',
             '     resources that the app and its libraries define. -->',
             '<resources>']
    for (kind, name), value in sorted(pins.items(), key=lambda p: p[1]):
        lines.append('    <public type="%s" name="%s" id="0x%08x" />' % (kind, name, value))
    lines.append('</resources>')
    text = '\n'.join(lines) + '\n'
    out = os.path.join(ROOT, 'src', 'main', 'res', 'values', 'public.xml')
    os.makedirs(os.path.dirname(out), exist_ok=True)
    if not os.path.exists(out) or open(out, encoding='utf-8').read() != text:
        open(out, 'w', encoding='utf-8').write(text)


def aapt(res_dirs, packages):
    gen = os.path.join(T, 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml'),
           '-I', FRAMEWORK, '-J', gen, '-F', os.path.join(T, 'resources.ap_'),
           '-S', os.path.join(ROOT, 'src', 'main', 'res')]
    for d in res_dirs:
        cmd += ['-S', d]
    assets = os.path.join(ROOT, 'src', 'main', 'assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    extra = sorted(set(packages + EXTRA_PACKAGES) - {APP_PACKAGE})
    cmd += ['--extra-packages', ':'.join(extra)]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit('[prepare] aapt failed')
    # where the first commit holds a library's R$x class itself, the generated R leaves that nested class out
    for rel in ID_SOURCES:
        kind = rel.split('$')[1].split('.')[0]
        path = os.path.join(gen, os.path.dirname(rel), 'R.java')
        if os.path.exists(path):
            text = open(path, encoding='utf-8').read()
            text = re.sub(r'\n    public static final class %s \{.*?\n    \}' % kind, '', text, flags=re.S)
            open(path, 'w', encoding='utf-8').write(text)


def test_config():
    out = os.path.join(T, 'generated-test-resources', 'com', 'android', 'tools')
    os.makedirs(out, exist_ok=True)
    with open(os.path.join(out, 'test_config.properties'), 'w') as f:
        f.write('android_merged_manifest=%s\n' % os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml'))
        f.write('android_merged_resources=%s\n' % os.path.join(ROOT, 'src', 'main', 'res'))
        f.write('android_merged_assets=%s\n' % os.path.join(ROOT, 'src', 'main', 'assets'))
        f.write('android_resource_apk=%s\n' % os.path.join(T, 'resources.ap_'))
        f.write('android_custom_package=%s\n' % APP_PACKAGE)


if __name__ == '__main__':
    res_dirs, packages = take_aars()
    active_sources()
    public_xml(res_dirs)
    aapt(res_dirs, packages)
    test_config()
