# Unpacks the aars that copy-dependencies put in target/dependency: classes into target/classes,
# resources into one aapt run that makes R for the app and each library.
set -e
cd target
rm -rf aar gen
mkdir -p aar gen classes
res= packages=
for a in dependency/*.aar; do
  d=aar/$(basename "$a" .aar)
  unzip -qo "$a" -d "$d"
  if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d classes; fi
  if [ -d "$d/res" ]; then
    # aapt 10 does not know <id name=...>
    grep -rl '<id name=' "$d/res" | xargs -r sed -i 's/<id name=/<item type="id" name=/g'
    res="$res -S $d/res"
    packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")"
  fi
done
aapt p -f -m -J gen -M ../src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
  -F RaitaRecipes.ap_ --auto-add-overlay -S ../src/main/res $res --extra-packages "${packages#:}"
