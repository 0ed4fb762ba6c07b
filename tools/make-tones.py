#!/usr/bin/env python3
"""Writes the app's short plain tones (R.raw.*) as 8 kHz 16-bit mono WAV files."""
import math, struct, sys, wave

TONES = {"metal_alarm": (880, 0.4), "beep_1": (1000, 0.2), "tone": (660, 0.3), "multimedia": (740, 0.3)}

def write(path, freq, seconds, rate=8000):
    with wave.open(path, "wb") as w:
        w.setnchannels(1); w.setsampwidth(2); w.setframerate(rate)
        w.writeframes(b"".join(struct.pack("<h", int(12000 * math.sin(2 * math.pi * freq * i / rate)))
                               for i in range(int(rate * seconds))))

for name, (freq, seconds) in TONES.items():
    write(f"{sys.argv[1]}/{name}.wav", freq, seconds)
