// Stand-in for ObjectBox (native library): the stand-in store needs no transactions.
package io.objectbox;

public class Transaction {
}
