/*
 * Puts the scroll view back at its origin, then queues the fragment's scrollTask on its handler,
 * so that task starts from position zero.
 */
package com.brateza.loan.fragment;

class QuetionBossOneScrollResetTask implements Runnable {
    final QuetionBossOne fragment;

    QuetionBossOneScrollResetTask(QuetionBossOne fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.scrollView.scrollTo(0, 0);
        fragment.handler.post(fragment.scrollTask);
    }
}
