package org.dorvarel.model.remote.entity.signin;

public class SignUpModel {
}
