#!/usr/bin/env bash
# Runs a command while holding one of a few machine-wide build slots, so that parallel work trees
# on one machine don't start more heavy Maven/kotlinc runs at once than its memory takes.
# Usage: build-tools/slot.sh <command...>   (BUILD_SLOTS, default 4)
n=${BUILD_SLOTS:-4}
while :; do
  for i in $(seq 1 "$n"); do
    exec 9>"/tmp/build-slot-$i.lock"
    if flock -n 9; then "$@"; exit $?; fi
  done
  sleep 5
done
