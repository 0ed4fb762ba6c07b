package app.lang

typealias UnitObject = Unit
