#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied to target/aars (Maven puts no AAR on a class path)
# and has aapt make R.java for the app and each library, plus target/resources.ap_ for Robolectric.
# Usage (run by exec-maven-plugin in generate-sources): bash build/aars.sh FRAMEWORK_RES_APK BUILD_DIR
set -euo pipefail
framework=$1
t=${2:-target}
rm -rf "$t/aar-x" "$t/generated-sources/r"
mkdir -p "$t/aar-x" "$t/classes" "$t/test-classes" "$t/generated-sources/r"
res_args=(); packages=()
for scope_dir in "$t"/aars/*; do
  scope=$(basename "$scope_dir")
  dest="$t/classes"; [ "$scope" = test ] && dest="$t/test-classes"
  for aar in "$scope_dir"/*.aar; do
    [ -e "$aar" ] || continue
    x="$t/aar-x/$scope/$(basename "$aar" .aar)"
    mkdir -p "$x"
    unzip -qo "$aar" -d "$x"
    for jar in "$x"/classes.jar "$x"/libs/*.jar; do
      [ -e "$jar" ] && unzip -qo "$jar" -d "$dest"
    done
    if [ "$scope" != test ] && [ -d "$x/res" ] && [ -s "$x/R.txt" ]; then
      res_args+=(-S "$x/res")
      packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$x/AndroidManifest.xml" | head -1)")
    fi
  done
done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" "${assets[@]}" \
  -I "$framework" -J "$t/generated-sources/r" -F "$t/resources.ap_" --extra-packages "$extra"
