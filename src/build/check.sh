#!/bin/bash
# Compile-check some sources against the last full build (target/classes + dependency jars + a fresh R).
# usage: bash src/build/check.sh FILE_OR_DIR...    (prints compiler errors; exit 0 = compiled clean)
# Sources given are compiled together (Kotlin first, then Java). stubs/ and src/main/java are NOT added
# automatically: target/classes holds them as of the last full build; pass newer files explicitly.
set -u
ROOT=$(cd "$(dirname "$0")/../.." && pwd)
M2=$HOME/.m2/repository
K=$M2/org/jetbrains/kotlin
OUT=$(mktemp -d /tmp/chk.XXXXXX)
trap 'rm -rf "$OUT"' EXIT
# 1) R classes for the current res (cached by content)
if bash $ROOT/src/build/aapt.sh $ROOT $OUT/aapt $ROOT/target/aars >$OUT/aapt.log 2>&1; then GEN=$OUT/aapt/gen
else echo "WARNING: aapt failed on current res (using last build's R):"; grep -i error $OUT/aapt.log | head -5; GEN=$ROOT/target/aapt/gen; fi
H=$(cat $(find $GEN -name 'R.java' -o -name 'R2.java' | sort) | md5sum | cut -c1-16)
RC=$ROOT/target/rcache/$H
if [ ! -d $RC ]; then
  T=$RC.tmp.$$; mkdir -p $T && javac -nowarn -d $T $(find $GEN -name "*.java") >/dev/null 2>&1 && { mv -T $T $RC 2>/dev/null || rm -rf $T; } || { rm -rf $RC.tmp; echo "R compile failed"; exit 2; }
fi
JARS=$(tr ':' '\n' < $ROOT/target/cp.txt | grep '\.jar$' | tr '\n' ':')
CP=$RC:$ROOT/target/classes:$JARS
KT=(); JV=()
for a in "$@"; do
  if [ -d "$a" ]; then while IFS= read -r f; do KT+=("$f"); done < <(find "$a" -name '*.kt'); while IFS= read -r f; do JV+=("$f"); done < <(find "$a" -name '*.java')
  else case "$a" in *.kt) KT+=("$a");; *.java) JV+=("$a");; esac; fi
done
rc=0
if [ ${#KT[@]} -gt 0 ]; then
  KCP=$K/kotlin-compiler/2.1.0/kotlin-compiler-2.1.0.jar:$K/kotlin-stdlib/2.1.0/kotlin-stdlib-2.1.0.jar:$K/kotlin-script-runtime/2.1.0/kotlin-script-runtime-2.1.0.jar:$K/kotlin-reflect/2.1.0/kotlin-reflect-2.1.0.jar:$M2/org/jetbrains/intellij/deps/trove4j/1.0.20200330/trove4j-1.0.20200330.jar:$K/kotlin-daemon-embeddable/2.1.0/kotlin-daemon-embeddable-2.1.0.jar:$M2/org/jetbrains/annotations/13.0/annotations-13.0.jar:$M2/org/jetbrains/kotlinx/kotlinx-coroutines-core-jvm/1.6.4/kotlinx-coroutines-core-jvm-1.6.4.jar
  java -Xmx${CHECK_XMX:-3g} -Xss8m -cp $KCP org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -no-stdlib -no-reflect -jvm-target 17 -nowarn -Xfriend-paths=$ROOT/target/classes \
    -Xnullability-annotations=@android.annotation:ignore -Xplugin=$K/kotlin-compose-compiler-plugin/2.1.0/kotlin-compose-compiler-plugin-2.1.0.jar \
    -cp $CP -d $OUT/kt "${KT[@]}" "${JV[@]}" 2>&1 | grep -v '^warning' ; rc=${PIPESTATUS[0]}
fi
if [ ${#JV[@]} -gt 0 ] && [ $rc = 0 ]; then
  javac -nowarn -Xmaxerrs 10000 -proc:none -d $OUT/j -cp $OUT/kt:$CP "${JV[@]}" 2>&1 | grep -v '^Note:'; rc=${PIPESTATUS[0]}
fi
[ $rc = 0 ] && echo "CHECK OK (${#KT[@]} kt, ${#JV[@]} java)" || echo "CHECK FAILED"
exit $rc
