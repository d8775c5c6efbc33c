#!/usr/bin/env bash
# Compiles every tree (src/main/java, stubs/src and src/unbuilt/java: the all-trees profile) and
# writes the compiler errors, one a line (path:line:col message), to target/errors.txt.
# Usage: build-tools/errors.sh [path filter]   e.g. build-tools/errors.sh shard/network
# Kotlin errors come first; javac runs (and reports) only once every Kotlin file compiles.
cd "$(dirname "$0")/.." || exit 1
export MAVEN_OPTS="${MAVEN_OPTS_ERRORS:--Xmx6g -Xss4m -XX:+UseParallelGC}"
mkdir -p target
build-tools/slot.sh mvn -B -Pall-trees compile > target/errors-build.log 2>&1
root="$(pwd)/"
sed -n -e 's/\x1b\[[0-9;]*m//g' \
  -e "s|^\[ERROR\] file://$root||p" -e "s|^\[ERROR\] $root||p" -e "s|^e: file://$root||p" target/errors-build.log \
  | grep -E '^[^ ]+\.(kt|java):' | sort -u > target/errors.txt
echo "$(wc -l < target/errors.txt) errors in $(cut -d: -f1 target/errors.txt | sort -u | wc -l) files (target/errors.txt; full log target/errors-build.log)"
if [ -n "${1:-}" ]; then grep -- "$1" target/errors.txt; fi
exit 0
