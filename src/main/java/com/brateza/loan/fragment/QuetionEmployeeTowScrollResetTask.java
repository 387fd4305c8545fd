/*
 * Puts the scroll view back at its origin, then queues the fragment's scrollRightTask on its
 * handler, so that task starts from position zero.
 */
package com.brateza.loan.fragment;

class QuetionEmployeeTowScrollResetTask implements Runnable {
    final QuetionEmployeeTow fragment;

    QuetionEmployeeTowScrollResetTask(QuetionEmployeeTow fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.scrollView.scrollTo(0, 0);
        fragment.handler.post(fragment.scrollRightTask);
    }
}
