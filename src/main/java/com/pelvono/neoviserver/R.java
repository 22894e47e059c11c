package com.pelvono.neoviserver;

public final class R {}
