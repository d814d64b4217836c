#!/usr/bin/env bash
# Build step run by pom.xml (generate-sources): the sources to compile (src/main/java less kept-out.txt, plus the
# stand-ins in stubs/java), the AARs' classes, R and the compiled resources from Debian's aapt, and Robolectric's test config.
set -euo pipefail
T="$1"
B="$(pwd)"

# 0. what an earlier build compiled from the sources goes (target/lib-classes.txt lists the AARs' and R's classes)
if [ -f "$T/lib-classes.txt" ]; then
  (cd "$T/classes" && find . -type f | sort | comm -23 - "$T/lib-classes.txt" | xargs -r -d '\n' rm -f)
fi
[ -d "$T/test-classes" ] && find "$T/test-classes" -name '*.class' -delete

# 1. sources (and tests) less kept-out.txt
for kind in main:src test:test-src; do
  from="src/${kind%%:*}/java"; to="$T/${kind#*:}"
  rm -rf "$to"; mkdir -p "$to"
  [ -d "$from" ] || continue
  find "$from" -type f \( -name '*.java' -o -name '*.kt' \) | sort \
    | { grep -vxF -f <(grep -v '^#' kept-out.txt; echo '-') || true; } | sed "s|^$from/||" \
    | (cd "$from" && xargs -r -d '\n' cp --parents -t "$to")
done
mkdir -p "$T/classes"
[ -d stubs/java ] && cp -r stubs/java/. "$T/src/"

# 2. AARs: unpacked once to target/aar/NAME; their jars into target/classes (arouter-api is renamed to androidx by the pom)
for a in "$T"/aars/*.aar; do
  n=$(basename "$a" .aar); d="$T/aar/$n"
  [ -d "$d" ] && continue
  mkdir -p "$d"; unzip -q -o "$a" -d "$d"; export D="$d"
  if [ -d "$d/res" ]; then   # what Debian's aapt (API 29) can't read in current AndroidX resources
    find "$d/res" -maxdepth 1 -type d -regex ".*-v3[1-9]" -exec rm -rf {} +
    find "$d/res" -name '*.xml' -print0 | xargs -0 -r perl -0pi -e '
      BEGIN { for my $f (glob("$ENV{D}/res/values*/*.xml")) { open my $h, "<", $f; local $/; my $t = <$h>;
        $m{$1} = $2 while $t =~ m{<macro name="([^"]*)">([^<]*)</macro>}g } }
      s{<id name="([^"]*)"\s*/>}{<item type="id" name="$1"/>}g;
      s{(<attr name="android:[^"]*")\s+format="[^"]*"}{$1}g; s{<attr format="[^"]*"(\s+name="android:)}{<attr$1}g;
      s{\s*android:lStar="[^"]*"}{}g;
      s{<dimen name="([^"]*)">([\d.]+%)</dimen>}{<item name="$1" type="dimen" format="fraction">$2</item>}g;
      s{[ \t]*<attr name="android:lStar"\s*/>\n}{}g;
      s{[ \t]*<macro name="[^"]*">[^<]*</macro>\n}{}g; s{\@macro/([\w.]+)}{$m{$1}}g;
      s{"\@id/}{"\@+id/}g if $ARGV =~ m{/layout[^/]*/};
      s{(<declare-styleable.*?</declare-styleable>)}{my ($b, %seen) = ($1); $b =~ s{[ \t]*<attr name="([^"]*)"[^>]*?/>\n}{$seen{$1}++ ? "" : $&}ge; $b}gse;'
  fi
  case "$n" in arouter-api-*) continue;; esac
  for j in "$d/classes.jar" "$d"/libs/*.jar; do [ -f "$j" ] || continue; unzip -q -o "$j" -d "$T/classes" -x 'META-INF/*'
    unzip -q -o "$j" 'META-INF/*.kotlin_module' -d "$T/classes" 2>/dev/null || true; done  # kotlinc finds top-level funs through these
done

# 3. R and resources
res=(-S src/main/res); pkgs=(com.dimenandroid.server.ctscontro com.quavafen.callmodule com.xm.ark com.xm.ark.support
  com.xm.ark.base com.xm.ark.debugtools com.xm.ark.baiducore com.xm.ark.kuaishoucore com.xm.ark.statistics com.xm.baibiancallshow
  com.test.rommatch com.xm.module_flash com.norvarix.wxshow com.obraren.tool.statistics com.obraren.tool.web com.quavafen.launch
  callshow.heartbeat)
for d in "$T"/aar/*/; do
  [ -d "$d/res" ] && res+=(-S "$d/res")
  if [ -s "$d/R.txt" ]; then pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)"); fi
done
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
  "${res[@]}" "${assets[@]}" --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J "$T/generated-sources/r" -F "$T/app.ap_"
find "$T/generated-sources/r" -name R.java -print0 | xargs -0 perl -pi -e \
  's/(public static final int ColorStateListItem_)lStar(\s*=\s*\d+;)/$&\n    $1android_lStar$2/'
sum=$(cat $(find "$T/generated-sources/r" -name R.java | sort) | md5sum | cut -d' ' -f1)
if [ "$sum" != "$(cat "$T/r.md5" 2>/dev/null)" ]; then
  javac -nowarn -encoding UTF-8 -J-Xmx2g -d "$T/classes" $(find "$T/generated-sources/r" -name R.java)
  echo "$sum" > "$T/r.md5"
fi

(cd "$T/classes" && find . -type f | sort) > "$T/lib-classes.txt"

# 4. Robolectric's binary resources
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<CONF
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_resource_apk=$T/app.ap_
android_merged_assets=$B/src/main/assets
android_custom_package=com.dimenandroid.server.ctscontro
CONF
