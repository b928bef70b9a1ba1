#!/usr/bin/env bash
# Starts the program: the two stand-ins from stubs/ (backend on 127.0.0.1:80, socket.io on :10010)
# and then the app in its host, Robolectric, from the manifest's launcher (StartTest:
# SplashActivity -> guide -> MainActivity), printing what the screens show.
set -euo pipefail
cd "$(dirname "$0")"
pids=()
cleanup() { for p in "${pids[@]}"; do kill "$p" 2>/dev/null || true; done; }
trap cleanup EXIT
mkdir -p target/run
javac -d target/run stubs/golf-server/src/golfserver/*.java
java -cp target/run golfserver.GolfServer stubs/golf-server/data/start.json target/run 80 & pids+=($!)
if command -v node >/dev/null; then
  (cd stubs/socket-server && { [ -d node_modules ] || npm ci --silent; } && exec node server.js) & pids+=($!)
fi
mvn -B -q test -Dtest=StartTest -Dsurefire.failIfNoSpecifiedTests=false -Drobolectric.logging=stdout
