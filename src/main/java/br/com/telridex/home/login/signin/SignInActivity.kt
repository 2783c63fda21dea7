/*
 * Blank sign-in activity with no behaviour of its own.
 */
package br.com.telridex.home.login.signin

import androidx.appcompat.app.AppCompatActivity

class SignInActivity : AppCompatActivity()
