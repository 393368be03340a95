#!/usr/bin/env python3
"""Android resource step of the Maven build (run by antrun in generate-sources).

1. Unpacks the AARs that maven-dependency-plugin copied to target/aar-files: classes into target/classes,
   res into target/aar/<name>/res, with the three neutral text fixes aapt 10 needs.
2. Pins every resource that exists to the id the given R classes hold (target/res/values/public.xml over
   a copy of src/main/res; ids that R names are declared there too).
3. Runs aapt, then exchanges resource types 0x01 and 0x03 of package 0x7f (aapt 10 takes attr only as
   type 0x01, while the given R classes have anim at 0x7f01 and attr at 0x7f03).
4. Writes Robolectric's test_config.properties.
"""
import os, re, shutil, struct, subprocess, sys, zipfile
from xml.etree import ElementTree

R_FILES = ["com/qz/rf/sketch/player/R.java", "com/qz/rf/sketch/helper/R.java", "com/qz/rf/sketch/base/R.java"]
APP_PACKAGE = "com.qz.rf.sketch.player"
SWAP = {0x7F01: 0x7F03, 0x7F03: 0x7F01}


def swapped(value):
    return (SWAP[value >> 16] << 16) | (value & 0xFFFF) if value >> 16 in SWAP else value


def unpack_aars(target):
    classes = os.path.join(target, "classes")
    for aar in sorted(os.listdir(os.path.join(target, "aar-files"))):
        src = os.path.join(target, "aar-files", aar)
        out = os.path.join(target, "aar", aar[:-4])
        if os.path.isdir(out) and os.path.getmtime(out) >= os.path.getmtime(src):
            continue
        shutil.rmtree(out, ignore_errors=True)
        with zipfile.ZipFile(src) as z:
            z.extractall(out)
        shutil.rmtree(os.path.join(out, "res", "values-v31"), ignore_errors=True)  # aapt 10 fails on it (splashscreen)
        for root, _, files in os.walk(os.path.join(out, "res")):
            for name in files:
                if name.endswith(".xml"):
                    fix_text(os.path.join(root, name), "/layout" in root)
        jars = [os.path.join(out, "classes.jar")]
        libs = os.path.join(out, "libs")
        jars += [os.path.join(libs, j) for j in os.listdir(libs)] if os.path.isdir(libs) else []
        for jar in jars:
            if os.path.isfile(jar):
                with zipfile.ZipFile(jar) as z:
                    z.extractall(classes, [n for n in z.namelist()
                                           if not re.match(r"META-INF/.*\.(SF|RSA|DSA|EC)$|META-INF/MANIFEST\.MF$", n)])
        os.utime(out)


def fix_text(path, layout):
    with open(path, encoding="utf-8") as f:
        text = f.read()
    fixed = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    fixed = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', fixed)
    fixed = re.sub(r'(<attr name="android:[^"]+") format="[^"]*"', r'\1', fixed)
    if layout:
        fixed = fixed.replace('"@id/', '"@+id/')
    if fixed != text:
        with open(path, "w", encoding="utf-8") as f:
            f.write(fixed)


def given_ids(java_dir):
    """(type, name) -> id from the hand-written R classes."""
    ids = {}
    for rel in R_FILES:
        with open(os.path.join(java_dir, rel), encoding="utf-8") as f:
            src = f.read()
        kind = None
        for line in src.splitlines():
            m = re.search(r"class (\w+) \{", line)
            kind = m.group(1) if m else kind
            m = re.search(r"public static int (\w+) = (0x[0-9a-fA-F]+|\d+);", line)
            if m:
                ids[(kind, m.group(1))] = int(m.group(2), 0)
    return ids


def existing(res_dirs):
    """(type, name as R spells it) -> name, for every resource the given res folders define."""
    found = {}
    for res in res_dirs:
        for folder in os.listdir(res):
            kind = folder.split("-")[0]
            for name in os.listdir(os.path.join(res, folder)):
                path = os.path.join(res, folder, name)
                if kind != "values":
                    found[(kind, name.split(".")[0])] = name.split(".")[0]
                if not name.endswith(".xml"):
                    continue
                try:
                    tree = ElementTree.parse(path)
                except ElementTree.ParseError:
                    continue
                for el in tree.iter():
                    for value in el.attrib.values():
                        if value.startswith("@+id/"):
                            found[("+id", value[5:])] = value[5:]
                    if kind == "values" and "name" in el.attrib and not el.attrib["name"].startswith("android:"):
                        tag = "array" if el.tag.endswith("array") else el.tag
                        if tag == "item":
                            tag = el.attrib.get("type")
                        elif tag == "declare-styleable":
                            continue
                        if tag in ("attr", "string", "color", "dimen", "style", "bool", "integer", "id", "array",
                                   "plurals", "drawable", "fraction"):
                            found[(tag, el.attrib["name"].replace(".", "_"))] = el.attrib["name"]
    return found


def write_values(basedir, target, aar_res):
    res = os.path.join(target, "res")
    shutil.rmtree(res, ignore_errors=True)
    if os.path.isdir(os.path.join(basedir, "src/main/res")):
        shutil.copytree(os.path.join(basedir, "src/main/res"), res)
    os.makedirs(os.path.join(res, "values"), exist_ok=True)
    ids = given_ids(os.path.join(basedir, "src/main/java"))
    found = existing([res] + aar_res)
    declared = ['  <item type="id" name="%s"/>' % n for (t, n) in sorted(ids) if t == "id" and (t, n) not in found]
    public = []
    for (kind, name), value in sorted(ids.items()):
        if kind == "styleable" or not (kind == "id" or (kind, name) in found):
            continue
        public.append('  <public type="%s" name="%s" id="0x%08x"/>' % (kind, found.get((kind, name), name), swapped(value)))
    for file, lines in (("ids.xml", declared), ("public.xml", public)):
        with open(os.path.join(res, "values", "generated_" + file), "w", encoding="utf-8") as f:
            f.write("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n%s\n</resources>\n" % "\n".join(lines))
    return res


def manifest_package(path):
    return ElementTree.parse(path).getroot().attrib.get("package")


def run_aapt(basedir, target, framework):
    aar_dirs = [os.path.join(target, "aar", d) for d in sorted(os.listdir(os.path.join(target, "aar")))]
    aar_res = [os.path.join(d, "res") for d in aar_dirs if os.path.isdir(os.path.join(d, "res"))]
    res = write_values(basedir, target, aar_res)
    packages = sorted({manifest_package(os.path.join(os.path.dirname(r), "AndroidManifest.xml")) for r in aar_res})
    gen = os.path.join(target, "generated-sources", "aapt")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    apk = os.path.join(target, "resources.ap_")
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", os.path.join(basedir, "src/main/AndroidManifest.xml"), "-S", res]
    for r in aar_res:
        cmd += ["-S", r]
    cmd += ["-I", framework, "-J", gen, "--custom-package", packages[0],
            "--extra-packages", ":".join(p for p in packages[1:]), "-F", apk]
    subprocess.run(cmd, check=True)
    swap_apk(apk)
    for root, _, files in os.walk(gen):
        for name in files:
            path = os.path.join(root, name)
            with open(path, encoding="utf-8") as f:
                text = f.read()
            text = re.sub(r"0x7f0([13])([0-9a-f]{4})", lambda m: "0x7f0%s%s" % ("3" if m.group(1) == "1" else "1", m.group(2)), text)
            with open(path, "w", encoding="utf-8") as f:
                f.write(text)


def swap_value(buf, at):
    """Res_value at `at`: size(2) res0(1) dataType(1) data(4)."""
    if buf[at + 3] in (0x01, 0x02):
        struct.pack_into("<I", buf, at + 4, swapped(struct.unpack_from("<I", buf, at + 4)[0]))


def swap_arsc(data):
    buf = bytearray(data)
    _, header_size, _ = struct.unpack_from("<HHI", buf, 0)
    pos = header_size
    while pos < len(buf):
        kind, hsize, size = struct.unpack_from("<HHI", buf, pos)
        if kind == 0x0200 and struct.unpack_from("<I", buf, pos + 8)[0] == 0x7F:
            swap_package(buf, pos, hsize, size)
        pos += size
    return bytes(buf)


def swap_package(buf, start, hsize, size):
    type_strings = struct.unpack_from("<I", buf, start + 8 + 4 + 256)[0]
    pool = start + type_strings
    pool_hsize = struct.unpack_from("<H", buf, pool + 2)[0]
    offsets = pool + pool_hsize
    first, third = struct.unpack_from("<I", buf, offsets)[0], struct.unpack_from("<I", buf, offsets + 8)[0]
    struct.pack_into("<I", buf, offsets, third)
    struct.pack_into("<I", buf, offsets + 8, first)
    pos = start + hsize
    while pos < start + size:
        kind, chunk_hsize, chunk_size = struct.unpack_from("<HHI", buf, pos)
        if kind in (0x0201, 0x0202) and buf[pos + 8] in (1, 3):
            buf[pos + 8] = 4 - buf[pos + 8]
        if kind == 0x0201:
            count, entries = struct.unpack_from("<II", buf, pos + 12)
            for i in range(count):
                offset = struct.unpack_from("<I", buf, pos + chunk_hsize + 4 * i)[0]
                if offset == 0xFFFFFFFF:
                    continue
                entry = pos + entries + offset
                esize, flags = struct.unpack_from("<HH", buf, entry)
                if flags & 0x0001:
                    parent, n = struct.unpack_from("<II", buf, entry + 8)
                    struct.pack_into("<I", buf, entry + 8, swapped(parent))
                    for j in range(n):
                        item = entry + esize + 12 * j
                        struct.pack_into("<I", buf, item, swapped(struct.unpack_from("<I", buf, item)[0]))
                        swap_value(buf, item + 4)
                else:
                    swap_value(buf, entry + esize)
        pos += chunk_size


def swap_xml(data):
    buf = bytearray(data)
    pos = struct.unpack_from("<H", buf, 2)[0]
    while pos < len(buf):
        kind, hsize, size = struct.unpack_from("<HHI", buf, pos)
        if kind == 0x0180:
            for at in range(pos + hsize, pos + size, 4):
                struct.pack_into("<I", buf, at, swapped(struct.unpack_from("<I", buf, at)[0]))
        elif kind == 0x0102:
            ext = pos + hsize
            attr_start, attr_size, count = struct.unpack_from("<HHH", buf, ext + 8)
            for i in range(count):
                swap_value(buf, ext + attr_start + attr_size * i + 12)
        elif kind == 0x0104:
            swap_value(buf, pos + hsize + 4)
        pos += size
    return bytes(buf)


def swap_apk(apk):
    tmp = apk + ".tmp"
    with zipfile.ZipFile(apk) as src, zipfile.ZipFile(tmp, "w") as out:
        for info in src.infolist():
            data = src.read(info)
            if info.filename == "resources.arsc":
                data = swap_arsc(data)
            elif info.filename.endswith(".xml") and data[:2] == b"\x03\x00":
                data = swap_xml(data)
            out.writestr(info, data, compress_type=info.compress_type)
    os.replace(tmp, apk)


def main():
    _, mode, basedir, target, framework = sys.argv
    assert mode == "prepare"
    unpack_aars(target)
    run_aapt(basedir, target, framework)
    config = os.path.join(target, "test-classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write("android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_merged_assets=%s\nandroid_custom_package=%s\n"
                % (os.path.join(target, "resources.ap_"), os.path.join(basedir, "src/main/AndroidManifest.xml"),
                   os.path.join(basedir, "src/main/assets"), APP_PACKAGE))


if __name__ == "__main__":
    main()
