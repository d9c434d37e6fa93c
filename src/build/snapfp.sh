#!/bin/bash
# Finds which sources compile: snapshots src/pending/java + src/main/java (stubs/ always in), makes R, runs fixpoint.py
# -> /tmp/fp_list.txt (relative paths of the files that compile together). Needs a full build first (target/).
set -u
ROOT=$(cd "$(dirname "$0")/../.." && pwd)
rm -rf /tmp/snap /tmp/snapstubs /tmp/snapaapt; mkdir -p /tmp/snap /tmp/snapstubs
cp -r $ROOT/src/pending/java/. /tmp/snap/; cp -r $ROOT/src/main/java/. /tmp/snap/; cp -r $ROOT/stubs/. /tmp/snapstubs/
bash $ROOT/src/build/aapt.sh $ROOT /tmp/snapaapt $ROOT/target/aars > /tmp/snapaapt.log 2>&1 || { echo AAPT FAILED; tail /tmp/snapaapt.log; exit 1; }
H=$(cat $(find /tmp/snapaapt/gen -name 'R.java' | sort) | md5sum | cut -c1-16); RC=$ROOT/target/rcache/$H
[ -d $RC ] || { T=$RC.tmp.$$; mkdir -p $T && javac -nowarn -d $T $(find /tmp/snapaapt/gen -name "*.java") && { mv -T $T $RC 2>/dev/null || rm -rf $T; }; }
python3 $ROOT/src/build/fixpoint.py /tmp/snap /tmp/fp_list.txt $RC /tmp/snapstubs
