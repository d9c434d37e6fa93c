#!/bin/bash
# Generates R.java (app package + extra packages + every AAR's package) and resources.ap_ with aapt1.
# usage: aapt.sh <basedir> <aapt-out-dir> <unpacked-aars-dir>
set -euo pipefail
BASEDIR=$1; OUT=$2; AARS=$3
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
APP_EXTRA_PACKAGES="com.sysavik.showme.av com.sysavik.lib_showme com.sysavik.user com.sysavik.commonlib com.sysavik.module_main com.sysavik.communicate com.learn.murphy com.learn.native_richtextpraser com.hyphenate.helpdesk net.telrira.coroutine net.rentalor.appstorage net.renvetro.file net.renvetro.api net.weltevo.runtime net.renvetro.oss net.renvetro.composor com.sysavik.sample"
# ButterKnife R2 (the modules' @BindView/@OnClick name R2.id.x): R's ids are final here, so R2.id is a copy of R.id
R2_PACKAGES="com.sysavik.showme.av com.sysavik.lib_showme com.sysavik.user com.sysavik.commonlib com.sysavik.module_main com.sysavik.communicate com.sysavik.sample"
rm -rf "$OUT"; mkdir -p "$OUT/gen" "$OUT/assets"
[ -d "$BASEDIR/src/main/assets" ] && cp -r "$BASEDIR/src/main/assets/." "$OUT/assets/"
args=(package -f -m --auto-add-overlay --no-version-vectors
      -M "$BASEDIR/src/main/AndroidManifest.xml" -I "$FRAMEWORK"
      -J "$OUT/gen" -F "$OUT/resources.ap_" -S "$BASEDIR/src/main/res" -A "$OUT/assets")
pkgs=($APP_EXTRA_PACKAGES)
if [ -d "$AARS" ]; then
  for d in "$AARS"/*/; do
    [ -s "$d/R.txt" ] || continue           # AAR without resources: no R class needed
    [ -d "$d/res" ] && args+=(-S "${d%/}/res")
    pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  done
fi
args+=(--extra-packages "$(IFS=:; echo "${pkgs[*]}")")
echo "aapt ${args[*]}" > "$OUT/aapt-cmdline.txt"
aapt "${args[@]}"
# android:lStar (API 31) is not in Debian's framework-res, so aar_res_fix drops it from ColorStateListItem; androidx
# core's ColorStateListInflaterCompat still names R.styleable.ColorStateListItem_android_lStar: it reads app:lStar's index
find "$OUT/gen" -name R.java -exec sed -i 's/^\( *public static final int ColorStateListItem_\)lStar = \([0-9]*\);$/&\n\1android_lStar = \2;/' {} +
for p in $R2_PACKAGES; do f="$OUT/gen/${p//.//}/R.java"
  { echo "package $p;"; echo "public final class R2 {"; sed -n '/^    public static final class id {/,/^    }/p' "$f"; echo "}"; } > "${f%R.java}R2.java"; done
cp "$BASEDIR/src/main/AndroidManifest.xml" "$OUT/AndroidManifest.xml"
