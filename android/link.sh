#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied into target/aars, puts their classes into this
# module's target/classes, and links the app's resources with theirs using Debian's aapt (1).
# Arguments: the framework-res.apk to link against, and the packages that get an R class.
set -euo pipefail
cd "$(dirname "$0")"
framework=$1
packages=$2
app=..
aars=target/aars
classes=target/classes
mkdir -p "$classes" target/generated-sources/r "$aars/res"

res_args=(-S "$app/src/main/res")
for aar in "$aars"/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$aars/unpacked/$name
  rm -rf "$dir"
  mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$classes"; fi
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    # aapt 1 reads older resource syntax: no format on framework attributes, ids declared with @+id
    # and <item type="id">.
    rm -rf "$aars/res/$name"
    cp -r "$dir/res" "$aars/res/$name"
    find "$aars/res/$name" -name '*.xml' -print0 | xargs -0 perl -pi -e '
      s/<attr format="[^"]*" name="(android:[^"]*)"/<attr name="$1"/g;
      s/<attr name="(android:[^"]*)" format="[^"]*"/<attr name="$1"/g;
      s/"\@id\//"\@+id\//g;
      s/<id name="([^"]*)"\/>/<item type="id" name="$1"\/>/g'
    res_args+=(-S "$aars/res/$name")
  fi
done

rm -f "$classes"/META-INF/MANIFEST.MF "$classes"/META-INF/*.SF "$classes"/META-INF/*.RSA "$classes"/module-info.class

assets=()
[ -d "$app/src/main/assets" ] && assets=(-A "$app/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$app/src/main/AndroidManifest.xml" -I "$framework" "${res_args[@]}" "${assets[@]}" \
  -J target/generated-sources/r --extra-packages "$packages" -F target/resources.ap_
