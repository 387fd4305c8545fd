package com.example.com.brateza.loan;

public final class R {
}
