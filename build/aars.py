#!/usr/bin/env python3
"""Unpacks the AARs that maven-dependency-plugin copied to target/aar/{main,test}: their classes go to
target/classes or target/test-classes, their resources and the app's are packaged by Debian's aapt into
target/movies.ap_ with the libraries' R classes in target/generated-sources/r, and Robolectric is told
where the packaged manifest and resources are."""
import glob, os, re, shutil, subprocess, zipfile

T = "target"
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
res_dirs, packages, activities = [], [], []

for kind, classes in (("main", T + "/classes"), ("test", T + "/test-classes")):
    os.makedirs(classes, exist_ok=True)
    for aar in sorted(glob.glob(f"{T}/aar/{kind}/*.aar")):
        name = os.path.basename(aar)[:-4]
        out = f"{T}/aar-unpacked/{kind}/{name}"
        with zipfile.ZipFile(aar) as z:
            z.extractall(out)
        for jar in [out + "/classes.jar"] + glob.glob(out + "/libs/*.jar"):
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    z.extractall(classes)
        manifest = open(out + "/AndroidManifest.xml", encoding="utf-8").read()
        if os.path.exists(out + "/R.txt") and os.path.getsize(out + "/R.txt") > 0:
            packages.append(re.search(r'package="([^"]+)"', manifest).group(1))
        if kind == "test":
            for a in re.findall(r"<activity\b[^>]*/>|<activity\b[^>]*[^/]>.*?</activity>", manifest, re.S):
                activities.append(re.sub(r'\s+tools:\w+="[^"]*"', "", a))
        if os.path.isdir(out + "/res"):
            res_dirs.append(out + "/res")
            # aapt v1 knows neither the <id name=".."/> shorthand nor android:lStar (API 31).
            for xml in glob.glob(out + "/res/**/*.xml", recursive=True):
                text = open(xml, encoding="utf-8").read()
                fixed = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
                fixed = fixed.replace('<attr name="android:lStar"/>', '<attr name="android_lStar" format="float"/>')
                fixed = re.sub(r'\s+android:lStar="[^"]*"', "", fixed)
                if fixed != text:
                    open(xml, "w", encoding="utf-8").write(fixed)
    for path in glob.glob(classes + "/META-INF/versions") + glob.glob(classes + "/module-info.class"):
        shutil.rmtree(path) if os.path.isdir(path) else os.remove(path)

# The packaged manifest holds the test AARs' activities too, as Robolectric reads activities from it.
os.makedirs(T + "/manifest", exist_ok=True)
manifest = open("src/main/AndroidManifest.xml", encoding="utf-8").read()
manifest = manifest.replace("</application>", "\n".join(activities) + "\n    </application>")
open(T + "/manifest/AndroidManifest.xml", "w", encoding="utf-8").write(manifest)

gen = T + "/generated-sources/r"
shutil.rmtree(gen, ignore_errors=True)
os.makedirs(gen)
cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", T + "/manifest/AndroidManifest.xml",
       "-S", "src/main/res"]
for d in res_dirs:
    cmd += ["-S", d]
cmd += ["-I", FRAMEWORK, "-J", gen, "--extra-packages", ":".join(sorted(set(packages))), "-F", T + "/movies.ap_"]
subprocess.run(cmd, check=True)
# The app keeps its own R.java; aapt's copy of it only checks the pinned ids.
os.remove(gen + "/com/garrilix/movies/R.java")

config = T + "/test-classes/com/android/tools"
os.makedirs(config, exist_ok=True)
with open(config + "/test_config.properties", "w") as f:
    f.write(f"android_merged_manifest={os.path.abspath(T)}/manifest/AndroidManifest.xml\n"
            f"android_resource_apk={os.path.abspath(T)}/movies.ap_\n"
            "android_custom_package=com.garrilix.movies\n")
