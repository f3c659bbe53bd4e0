#!/bin/sh
# Developer's check, outside Maven: compiles the given source files or folders (Kotlin first, then Java)
# against the build's class path and prints the compilers' errors. Needs /work/cp.txt (main class path,
# from `mvn dependency:build-classpath` in app/) and /work/kc-cp.txt (kotlin-compiler-embeddable's).
# Usage: [EXTRA_CP=classes-dir] build/check.sh OUT_DIR PATH...
out=$1; shift
rm -rf "$out" && mkdir -p "$out/kt" "$out/java"
cp=$(cat /work/cp.txt)${EXTRA_CP:+:$EXTRA_CP}
[ -d app/target/r ] && set -- "$@" app/target/r
[ -d app/target/generated-sources/protobuf ] && set -- "$@" app/target/generated-sources/protobuf
kts=$(find "$@" -name '*.kt' 2>/dev/null)
javas=$(find "$@" -name '*.java' 2>/dev/null)
if [ -n "$kts" ]; then
  java -Xmx6g -cp "$(cat /work/kc-cp.txt)" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -nowarn -no-stdlib -no-reflect \
    -jvm-target 11 -Xnullability-annotations=@android.annotation:ignore -cp "$cp" -d "$out/kt" "$@" 2>&1 | grep -v '^warning' > "$out/kotlin.log"
  grep -c 'error:' "$out/kotlin.log" | sed 's/^/kotlin errors: /'
fi
if [ -n "$javas" ]; then
  echo "$javas" > "$out/javas.txt"
  javac -nowarn -Xmaxerrs 100000 -encoding UTF-8 -source 11 -target 11 -processorpath "$(tr ':' '\n' < /work/cp.txt | grep lombok)" -cp "$out/kt:$cp" -d "$out/java" @"$out/javas.txt" > "$out/java.log" 2>&1
  grep -c 'error:' "$out/java.log" | sed 's/^/java errors: /'
fi
