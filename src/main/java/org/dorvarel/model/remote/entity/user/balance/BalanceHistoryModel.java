package org.dorvarel.model.remote.entity.user.balance;

public class BalanceHistoryModel {
}
